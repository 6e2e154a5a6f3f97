/*
 * Reacts to each bank-list Resource by toggling the activity's bank loading indicator. On success
 * it builds the bank spinner and preselects the user's stored bank, and on any other state it
 * shows a network warning toast. It reads the activity's user, binding and resources directly, so
 * those must be ready before data arrives.
 */
package com.norsaria.glamour.features.main.updateProfile

import androidx.lifecycle.Observer
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.auth.BanksResponse
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.component.ImageAndStringModel
import com.norsaria.glamour.utils.component.NorsariaImageSpinner
import com.norsaria.glamour.utils.getImageAndTextSpinnerAdapter
import com.norsaria.glamour.utils.showToast

class BanksObserver(val activity: UpdateProfileActivity) : Observer<Resource<BanksResponse>> {

    override fun onChanged(it: Resource<BanksResponse>?) {

        if (it is Resource.Loading) {
            activity.showBankLoading(true)
        } else if (it is Resource.Success) {
            activity.showBankLoading(false)

            val banksList = ArrayList<ImageAndStringModel>()

            // Stays -1 unless a bank's bankId equals activity.user.bankName, and with several
            // matches the last one wins.
            var saved = -1

            for (index in 0 until it.data?.banks?.size!!) {
                banksList.add(ImageAndStringModel().apply {
                    name = it.data!!.banks!![index].name
                    image = it.data!!.banks!![index].logo
                })

                // saved bank
                if (it.data?.banks!![index].bankId == activity.user.bankName) {
                    saved = index
                }
            }

            activity.binding.apply {

                // Selection events go to BankSelectedCallback, which is handed this observer.
                NorsariaImageSpinner(
                    spinner = banksSpinner3,
                    adapter = getImageAndTextSpinnerAdapter(
                        activity,
                        activity.resources.getString(R.string.choose_bank),
                        banksList
                    ),
                    callback = BankSelectedCallback(this@BanksObserver),
                    defaultHintColor = activity.resources.getColor(R.color.hint2)
                )
            }

            if (saved != -1) {
                // Spinner positions run one ahead of banksList indexes, so a match at index 2
                // selects position 3.
                activity.binding.banksSpinner3.setSelection(saved + 1)
            }

        } else {
            // Errors and any other state, including null, end loading and then warn.
            activity.showBankLoading(false)

            val msg = activity.resources.getString(R.string.network_error)
            activity.showToast(msg, ToastableType.Warning)
        }
    }

}
