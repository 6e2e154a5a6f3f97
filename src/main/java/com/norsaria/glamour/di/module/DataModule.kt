/*
 * Makes requests for DataSource resolve to DataRepository, which the graph must itself be able to
 * build. @Singleton keeps one shared instance per component.
 */
package com.norsaria.glamour.di.module

import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.manager.DataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class DataModule{

    @Binds
    @Singleton
    abstract fun provideDataRepository(dataRepository: DataRepository): DataSource

}
