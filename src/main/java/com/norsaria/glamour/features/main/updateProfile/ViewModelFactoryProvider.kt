/*
 * Returns the activity's default ViewModel factory on every invocation, as a () ->
 * ViewModelProvider.Factory function object.
 */
package com.norsaria.glamour.features.main.updateProfile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
