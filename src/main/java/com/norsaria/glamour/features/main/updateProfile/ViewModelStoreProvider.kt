/*
 * Returns the activity's ViewModelStore on every invocation, as a () -> ViewModelStore function.
 */
package com.norsaria.glamour.features.main.updateProfile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
