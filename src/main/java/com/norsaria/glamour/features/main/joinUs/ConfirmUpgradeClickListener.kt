/*
 * Handles the upgrade button by handing a block to confirmUpgrading. The block rejects an empty
 * address with a warning toast, and otherwise binds the selected services and then posts the
 * entered info.
 */
package com.norsaria.glamour.features.main.joinUs

import android.view.View
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.confirmUpgrading
import com.norsaria.glamour.utils.showToast

class ConfirmUpgradeClickListener(val activity: JoinUsActivity):
    View.OnClickListener {
    override fun onClick(view: View?) {
        confirmUpgrading(activity, activity.binding.login2) {

            if (activity.viewModel.address == "") showToast(
                activity,
                activity.resources.getString(R.string.Please_enter_your_location),
                ToastableType.Warning
            )
            else {
                activity.bindSelectedServices()
                activity.viewModel.postEnterInfo()
            }


        }
    }
}
