/*
 * Turns each country-list result into the nationality spinner: loading shows the countries
 * progress indicator, success hides it and fills the spinner with country names and flags, and any
 * other state hides it and warns of a network error. Selecting an entry copies the country at the
 * same index from viewModel.countries into selectedCountry.
 */
package com.norsaria.glamour.features.account.register

import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.auth.CountriesResponse
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.component.ImageAndStringModel
import com.norsaria.glamour.utils.component.NorsariaImageSpinner
import com.norsaria.glamour.utils.getImageAndTextSpinnerAdapter
import com.norsaria.glamour.utils.showToast

internal class CountriesObserver(private val activity: RegisterSalonActivity) : Observer<Resource<CountriesResponse>> {

    override fun onChanged(t: Resource<CountriesResponse>) {
        if (t is Resource.Loading) {
            activity.showCountriesProgress(true)
        } else if (t is Resource.Success) {

            activity.showCountriesProgress(false)

            val list =
                java.util.ArrayList<ImageAndStringModel>()
            // Throws if the response data or its countries list is null; item order follows the
            // response, and the selection index is read back against viewModel.countries in that
            // order.
            for (i in 0 until t.data?.countries!!.size) {
                val model =
                    ImageAndStringModel()
                model.name = t.data.countries[i].name
                model.image = t.data.countries[i].flag
                list.add(model)
            }

            // The callback and hint color are passed by position here, matching the named callback
            // and defaultHintColor used for the bank spinner.
            NorsariaImageSpinner(
                activity.binding.nationalitySpinner,
                getImageAndTextSpinnerAdapter(
                    activity,
                    activity.resources.getString(R.string.choose_nationality),
                    list
                ),
                object :
                    NorsariaImageSpinner.Callback {
                    override fun onItemSelected(idx: Int) {
                        activity.viewModel.selectedCountry =
                            activity.viewModel.countries?.get(
                                idx
                            )
                    }
                },
                activity.resources.getColor(R.color.hint2)
            )

        } else {
            activity.showCountriesProgress(false)
            val errorMessage = activity.resources.getString(R.string.network_error)
            showToast(activity, errorMessage, ToastableType.Warning)
        }
    }

}
