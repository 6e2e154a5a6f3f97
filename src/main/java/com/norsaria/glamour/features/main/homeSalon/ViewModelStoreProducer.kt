/*
 * Each call asks the owner supplier for its ViewModelStore, so the owner is resolved at call time,
 * not at construction.
 */
package com.norsaria.glamour.features.main.homeSalon

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
