/*
 * Supplies the activity's default ViewModel factory on demand, as a no-argument function that
 * ViewModel lookup code can call.
 */
package com.norsaria.glamour.features.main.homeSalon

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomeActivityViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
