/*
 * Supplies the activity's ViewModelStore on demand, so ViewModels obtained through it belong to
 * that activity.
 */
package com.norsaria.glamour.features.main.homeSalon

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomeActivityViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
