/*
 * Sets the view model's selectedBank to the banks entry at the chosen spinner position; null banks
 * gives null.
 */
package com.norsaria.glamour.features.main.updateProfile

import com.norsaria.glamour.utils.component.NorsariaImageSpinner

class BankSelectedCallback(private val observer: BanksObserver) : NorsariaImageSpinner.Callback {
    override fun onItemSelected(position: Int) {
        observer.activity.viewModel.selectedBank = observer.activity.viewModel.banks?.get(position)
    }
}
