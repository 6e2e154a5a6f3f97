/*
 * Hand-builds two objects that the component caches once each.
 */
package com.norsaria.glamour.di.module

import com.norsaria.glamour.data.local.LocalRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

@Module
class AppModule() {

    @Provides
    @Singleton
    fun provideLocalRepository(): LocalRepository {
        return LocalRepository()
    }


    @Provides
    @Singleton
    fun provideCoroutineContext(): CoroutineContext {
        // Injecting a plain CoroutineContext yields the main-thread dispatcher, so blocking work
        // launched on it stalls the UI.
        return Dispatchers.Main
    }
}
