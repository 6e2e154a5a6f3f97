/*
 * Builds ViewModels from an injected map of ViewModel classes to providers, so each instance gets
 * its dependencies from the graph.
 */
package com.norsaria.glamour.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject
constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Tries the exact class first, then the first key assignable to the requested type in the
        // map's iteration order; if nothing matches, it throws.
        val creator = creators[modelClass] ?: creators.entries
                .firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
        ?: throw IllegalArgumentException("unknown model class " + modelClass)
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            // Any provider failure is rethrown unchecked, with the cause kept.
            throw RuntimeException(e)
        }

    }

}
