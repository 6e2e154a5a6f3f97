/*
 * Returns the activity's ViewModelStore whenever invoked, for code expecting a zero-argument store
 * supplier.
 */
package com.norsaria.glamour.features.account.register

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
