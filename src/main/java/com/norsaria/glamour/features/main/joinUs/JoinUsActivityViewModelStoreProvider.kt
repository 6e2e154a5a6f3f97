/*
 * Returns the activity's ViewModelStore each time it is invoked as a no-argument function.
 */
package com.norsaria.glamour.features.main.joinUs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class JoinUsActivityViewModelStoreProvider(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
