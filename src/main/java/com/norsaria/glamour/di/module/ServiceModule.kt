/*
 * Gives the messaging and location services dagger-android injectors, so they receive
 * application-graph fields when they request injection. Any other injected service must be added
 * here.
 */
package com.norsaria.glamour.di.module

import com.norsaria.glamour.services.FirebaseMessaging
import com.norsaria.glamour.services.LocationService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun contributeFirebaseMessaging(): FirebaseMessaging

    @ContributesAndroidInjector
    abstract fun contributeLocationService(): LocationService

}
