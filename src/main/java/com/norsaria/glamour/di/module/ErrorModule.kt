/*
 * Maps two error-handling interfaces to their implementations, so callers depend only on
 * ErrorFactory and ErrorMapperInterface. The graph must be able to construct each implementation,
 * and each is shared once per component.
 */
package com.norsaria.glamour.di.module

import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorFactory
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapperInterface

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ErrorModule {

    @Binds
    @Singleton
    abstract fun provideErrorFactoryImpl(errorManager: ErrorManager): ErrorFactory


    @Binds
    @Singleton
    abstract fun provideErrorMapper(errorMapper: ErrorMapper): ErrorMapperInterface

}
