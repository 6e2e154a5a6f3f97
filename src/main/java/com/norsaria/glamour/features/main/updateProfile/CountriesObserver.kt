/*
 * Turns each state of the countries request into UI: Loading shows the countries progress, Success
 * hides it and rebuilds the nationality spinner from name-and-flag rows behind a hint,
 * preselecting the user's nationality, and any other state shows a network warning. Spinner picks
 * go to a CountrySelectedCallback holding this observer.
 */
package com.norsaria.glamour.features.main.updateProfile

import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.auth.CountriesResponse
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.component.ImageAndStringModel
import com.norsaria.glamour.utils.component.NorsariaImageSpinner
import com.norsaria.glamour.utils.getImageAndTextSpinnerAdapter
import com.norsaria.glamour.utils.showToast

class CountriesObserver<T>(val activity: UpdateProfileActivity) :
    Observer<Resource<CountriesResponse>> {
    override fun onChanged(resource: Resource<CountriesResponse>) {
        when (resource) {
            is Resource.Loading -> {
                activity.showCountriesProgress(true)
            }
            is Resource.Success -> {
                activity.showCountriesProgress(false)
                // Stays -1 when no country matches, so the preselection below is skipped.
                var selectedCountryPosition = -1

                val countriesList = ArrayList<ImageAndStringModel>()
                // Success must carry non-null data and countries, or the !! throws; an empty list
                // leaves only the hint row.
                for (i in 0 until resource.data?.countries?.size!!) {
                    val imageAndStringModel = ImageAndStringModel()
                    imageAndStringModel.name = resource.data!!.countries!![i].name
                    imageAndStringModel.image = resource.data!!.countries!![i].flag
                    // countryId is compared as text with nationalityId; if several match, the last
                    // index wins.
                    if (resource.data!!.countries!![i].countryId.toString() == activity.user.nationalityId)
                        selectedCountryPosition = i
                    countriesList.add(imageAndStringModel)
                }

                // Each Success builds a new wrapper, adapter and callback for the same spinner
                // view.
                NorsariaImageSpinner(
                    activity.binding.nationalitySpinner,
                    getImageAndTextSpinnerAdapter(activity,
                        activity.resources.getString(R.string.choose_nationality),
                        countriesList),
                    CountrySelectedCallback(this), activity.resources.getColor(R.color.hint2)
                )

                // the spinner's first entry is the hint, so items are shifted by one
                if (selectedCountryPosition != -1) {
                    // Example: ids 5, 9, 12 with nationalityId "9" give index 1, selection 2.
                    activity.binding.nationalitySpinner.setSelection(selectedCountryPosition + 1)
                }
            }
            else -> {
                // Covers every state other than Loading and Success.
                activity.showCountriesProgress(false)
                activity.showToast(activity.resources.getString(R.string.network_error),
                    ToastableType.Warning
                )
            }
        }
    }
}
