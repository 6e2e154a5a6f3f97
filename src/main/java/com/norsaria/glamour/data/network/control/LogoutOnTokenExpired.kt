/*
 * Run by ServiceGenerator after it has called logout for an expired token: warns the user, wipes
 * all Hawk storage and restarts at AccountActivity.
 */
package com.norsaria.glamour.data.network.control

import android.content.Intent
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk

internal object LogoutOnTokenExpired : Runnable {
    override fun run() {
        App.context.showToast((App.context.getString(R.string.token_invalid)), ToastableType.Warning)
        Hawk.deleteAll()
        val intent = Intent(App.context, AccountActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK, and the pair leaves AccountActivity alone
        // in a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        App.context.startActivity(intent)
    }

}
