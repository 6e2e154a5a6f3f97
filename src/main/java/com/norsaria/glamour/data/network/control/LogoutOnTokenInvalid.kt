/*
 * Run on the UI thread for invalid-token or missing-account errors: shows a warning, clears every
 * Hawk entry including the token, and opens AccountActivity.
 */
package com.norsaria.glamour.data.network.control

import android.content.Intent
import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk

internal object LogoutOnTokenInvalid : Runnable {
    override fun run() {
        App.context.showToast((App.context.getString(R.string.token_invalid)), ToastableType.Warning)
        Hawk.deleteAll()
        val intent = Intent(App.context, AccountActivity::class.java)
        // Clearing the task drops the old back stack, so Back cannot return to screens that need
        // the session.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        App.context.startActivity(intent)
    }

}
