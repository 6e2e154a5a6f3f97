/*
 * Returns the activity's default ViewModelProvider.Factory whenever it is invoked as a no-argument
 * function.
 */
package com.norsaria.glamour.features.main.joinUs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class JoinUsActivityDefaultViewModelFactory(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
