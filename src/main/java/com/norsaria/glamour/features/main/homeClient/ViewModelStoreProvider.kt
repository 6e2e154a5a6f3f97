/*
 * Function returning the ViewModelStore of the owner from ownerProducer, calling the producer
 * again on each invoke.
 */
package com.norsaria.glamour.features.main.homeClient

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerProducer().getViewModelStore()
    }
}
