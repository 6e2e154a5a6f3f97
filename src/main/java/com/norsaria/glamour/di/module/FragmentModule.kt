/*
 * Creates dagger-android injectors for two fragments. Because AppComponent installs this module,
 * their subcomponents are children of the application graph, not of an activity's, so they see no
 * activity-level bindings.
 */
package com.norsaria.glamour.di.module

import com.norsaria.glamour.features.main.homeClient.MainFragment
import com.norsaria.glamour.features.main.homeSalon.HomeFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMainFragment(): MainFragment

}
