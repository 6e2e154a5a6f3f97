/*
 * Supplies the activity's ViewModelStore through a Kotlin function type, reading it again on each
 * invocation.
 */
package com.norsaria.glamour.features.main.salonDetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
