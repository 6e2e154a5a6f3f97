package com.norsaria.glamour.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norsaria.glamour.data.network.control.error.ErrorManager

/**
 * A ViewModel that binding layouts can observe: the *BindingImpl classes register it as an
 * Observable, and @Bindable properties announce changes through notifyPropertyChanged(BR id).
 * errorNotifier carries the id of the form field that failed validation (or a negative code).
 */
abstract class BaseViewModel : ViewModel(), Observable {

    val errorNotifier = MutableLiveData<Int>()

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    abstract fun getErrorManager(): ErrorManager

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (callbacks == null) callbacks = PropertyChangeRegistry()
        }
        callbacks?.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks?.remove(callback)
    }

    fun notifyChange() {
        callbacks?.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks?.notifyCallbacks(this, fieldId, null)
    }
}
