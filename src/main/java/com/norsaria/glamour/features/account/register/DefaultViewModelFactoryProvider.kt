/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a zero-argument
 * function.
 */
package com.norsaria.glamour.features.account.register

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
