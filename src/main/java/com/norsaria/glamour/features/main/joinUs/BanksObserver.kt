/*
 * Turns bank-list results from an observed LiveData into the join-us screen's bank spinner. A
 * loading value turns the activity's bank progress on. A success value turns it off and rebuilds
 * the spinner from the response. Any other value, null included, turns it off and shows a
 * network-error toast.
 */
package com.norsaria.glamour.features.main.joinUs

import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.auth.BanksResponse
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.component.ImageAndStringModel
import com.norsaria.glamour.utils.component.NorsariaImageSpinner
import com.norsaria.glamour.utils.getImageAndTextSpinnerAdapter
import com.norsaria.glamour.utils.showToast

class BanksObserver<T>(val activity: JoinUsActivity): Observer<Resource<BanksResponse>> {
    override fun onChanged(t: Resource<BanksResponse>?) {
        when {
            t is Resource.Loading -> {

                activity.showBankLoading(true)

            }
            t is Resource.Success -> {

                activity.showBankLoading(false)

                val banks = arrayListOf<ImageAndStringModel>()
                // Holds the index of the response bank whose bankId equals user.bankName. It stays
                // -1 when nothing matches, and a later match overwrites an earlier one.
                var ind = -1
                // Needs data and banks to be non-null, because the size is forced with !!.
                for (i in 0 until t.data?.banks?.size!!) {
                    val model = ImageAndStringModel()
                    model.name = t.data!!.banks!![i].name
                    model.image = t.data!!.banks!![i].logo
                    if (t.data!!.banks!![i].bankId == activity.user.bankName) ind = i
                    banks.add(model)
                }

                NorsariaImageSpinner(
                    activity.binding.banksSpinner3,
                    getImageAndTextSpinnerAdapter(activity, activity.resources.getString(R.string.choose_bank), banks),
                    callback = object: NorsariaImageSpinner.Callback {
                        override fun onItemSelected(position: Int) {
                            // Looks the bank up in the view model's banks list, not in this
                            // response, using the spinner position unchanged.
                            activity.viewModel.selectedBank = activity.viewModel.banks?.get(position)
                        }
                    },
                    defaultHintColor = activity.resources.getColor(R.color.hint2)
                )
                // The user's bank is preselected one step further on, so a match at index 2
                // selects position 3.
                if (ind != -1) activity.binding.banksSpinner3.setSelection(ind + 1)

            }
            else -> {

                activity.showBankLoading(false)
                showToast(activity, activity.resources.getString(R.string.network_error), ToastableType.Warning)

            }
        }
    }
}
