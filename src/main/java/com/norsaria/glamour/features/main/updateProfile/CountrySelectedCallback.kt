/*
 * Sets the view model's selectedCountry to the countries entry at the chosen position, reaching
 * the activity through the owning observer.
 */
package com.norsaria.glamour.features.main.updateProfile

import com.norsaria.glamour.utils.component.NorsariaImageSpinner

class CountrySelectedCallback(private val observer: CountriesObserver<*>) : NorsariaImageSpinner.Callback {
    override fun onItemSelected(position: Int) {
        observer.activity.viewModel.selectedCountry =
            observer.activity.viewModel.countries?.get(position)
    }
}
