/*
 * Shows a warning toast saying the account is blocked; ServiceGenerator's interceptor runs it on
 * the current activity's UI thread.
 */
package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.App
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.showToast

internal object AccountBlockedRunnable : Runnable {
    override fun run() {
        App.context.showToast((App.context.getString(R.string.account_is_blocked_by_admin_please_try_again_later)), ToastableType.Warning)

    }

}
