/*
 * Turns country-list results from an observed LiveData into the nationality spinner. A loading
 * value shows the countries progress. A success value hides it, builds name-and-flag items and
 * preselects the user's nationality. Anything else, including null, hides the progress and shows a
 * network-error toast.
 */
package com.norsaria.glamour.features.main.joinUs

import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.auth.CountriesResponse
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.component.ImageAndStringModel
import com.norsaria.glamour.utils.component.NorsariaImageSpinner
import com.norsaria.glamour.utils.getImageAndTextSpinnerAdapter
import com.norsaria.glamour.utils.showToast

class CountriesObserver<T>(val activity: JoinUsActivity): Observer<Resource<CountriesResponse>> {
    override fun onChanged(t: Resource<CountriesResponse>?) {
        when {
            t is Resource.Loading -> {

                activity.showCountriesProgress(true)

            }
            t is Resource.Success -> {

                activity.showCountriesProgress(false)

                val countries = arrayListOf<ImageAndStringModel>()
                // Holds the index of the last country whose countryId, converted to a string,
                // equals user.nationalityId. It stays -1 when no country matches.
                var ind = -1
                // Needs a non-null data and countries list, because the size is forced with !!.
                for (i in 0 until t.data?.countries?.size!!) {
                    val model = ImageAndStringModel()
                    model.name = t.data!!.countries!![i].name
                    model.image = t.data!!.countries!![i].flag
                    if (t.data!!.countries!![i].countryId.toString() == activity.user.nationalityId) ind = i
                    countries.add(model)
                }





                NorsariaImageSpinner(
                    activity.binding.nationalitySpinner,
                    getImageAndTextSpinnerAdapter(activity, activity.resources.getString(R.string.choose_nationality), countries),
                    callback = object: NorsariaImageSpinner.Callback {
                        override fun onItemSelected(position: Int) {
                            // Picks the country by position from the view model's countries list
                            // rather than from this response.
                            activity.viewModel.selectedCountry = activity.viewModel.countries?.get(position)
                        }
                    },
                    defaultHintColor = activity.resources.getColor(R.color.hint2)
                )
                // A match is selected one place later, so index 0 becomes position 1. With no
                // match, no selection is set here.
                if (ind!= -1) {
                    activity.binding.nationalitySpinner.setSelection(ind + 1)
                }

            }
            else -> {

                activity.showCountriesProgress(false)
                showToast(activity, activity.resources.getString(R.string.network_error), ToastableType.Warning)

            }
        }
    }
}
