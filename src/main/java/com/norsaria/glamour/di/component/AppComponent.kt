/*
 * Defines the application-wide Dagger graph from the listed modules. The builder takes no
 * arguments. Calling inject fills the App's injected members, and objects bound as @Singleton
 * exist once per built component.
 */
package com.norsaria.glamour.di.component

import com.norsaria.glamour.App
import com.norsaria.glamour.di.module.ActivityModuleBuilder
import com.norsaria.glamour.di.module.AppModule
import com.norsaria.glamour.di.module.DataModule
import com.norsaria.glamour.di.module.ErrorModule
import com.norsaria.glamour.di.module.FragmentModule
import com.norsaria.glamour.di.module.ServiceModule
import com.norsaria.glamour.di.module.ViewModelModule

import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Component(
    modules = [AndroidInjectionModule::class
        , AppModule::class
        , DataModule::class
        , ErrorModule::class
        , ActivityModuleBuilder::class
        , ServiceModule::class
        , ViewModelModule::class
        , FragmentModule::class])
@Singleton
interface AppComponent {
    fun inject(app: App)

    @Component.Builder
    interface Builder {
        // No instances are passed in, so Dagger must be able to create every installed module
        // itself, as it can the no-argument AppModule.
        fun build(): AppComponent
    }
}
