/*
 * Supplies the activity's default ViewModelProvider.Factory through a Kotlin function type,
 * reading the activity's property again on each invocation rather than capturing it once.
 */
package com.norsaria.glamour.features.main.salonDetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
