/*
 * Ends the user's session when a message or code reports an invalid token, a blocked account or an
 * account that does not exist. checkMessage matches a message string and shows a toast, stops
 * LocationService, removes all notifications, closes the task's activities, clears the saved user
 * and token, and then opens AccountActivity. Any other message, and null, runs defaultAction
 * instead. checkSocketMessage matches an integer code, does similar clearing on the main thread,
 * and then kills the process instead of opening the account screen.
 */
package com.norsaria.glamour.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mcxiaoke.koi.ext.toast
import com.norsaria.glamour.R
import com.norsaria.glamour.features.account.AccountActivity
import com.norsaria.glamour.services.LocationService
import com.orhanobut.hawk.Hawk

object NorsariaConfigUtil {

    /**
     * These are compared with ==, so the text, including case, must match exactly.
     */
    const val token_invalid = "token_invalid"
    const val your_account_is_blocked_for_now = "your_account_is_blocked_for_now"
    const val this_account_does_not_exist = "this_account_does_not_exist"

    fun checkMessage(
        context: Activity,
        global: String?,
        defaultAction: () -> Unit
    ) {
        global?.let { message ->
            if (message == token_invalid) {
                context.showToast(context.resources.getString(R.string.token_invalid))
                context.stopService(Intent(context, LocationService::class.java))
                NotificationUtil.removeAll(context)
                // finishAffinity closes this activity and those below it in the task before the
                // account screen starts, so Back cannot return to a signed-in screen.
                context.finishAffinity()
                saveUser(null)
                Hawk.put(HawkUtil.Token, null)
                context.startActivity(Intent(context, AccountActivity::class.java))
            } else if (message == your_account_is_blocked_for_now) {
                context.showToast(context.resources.getString(R.string.your_account_is_blocked_for_now))
                context.stopService(Intent(context, LocationService::class.java))
                NotificationUtil.removeAll(context)
                context.finishAffinity()
                saveUser(null)
                Hawk.put(HawkUtil.Token, null)
                context.startActivity(Intent(context, AccountActivity::class.java))
            } else if (message == this_account_does_not_exist) {
                context.showToast(context.resources.getString(R.string.this_account_does_not_exist))
                context.stopService(Intent(context, LocationService::class.java))
                NotificationUtil.removeAll(context)
                context.finishAffinity()
                saveUser(null)
                Hawk.put(HawkUtil.Token, null)
                context.startActivity(Intent(context, AccountActivity::class.java))
            } else defaultAction.invoke()
        } ?: defaultAction.invoke()
    }

    /**
     * The values do not follow their order here: NOT_FOUND is 2 and BLOCKED is 3. Any other code,
     * including 1, is ignored.
     */
    private const val TOKEN_INVALID = 0
    private const val BLOCKED = 3
    private const val NOT_FOUND = 2


    fun checkSocketMessage(
        context: Context,
        code: Int
    ) {

        // The try only covers scheduling the work. An exception thrown inside a posted block
        // happens later on the main thread and is not caught here.
        try {
            when (code) {
                TOKEN_INVALID -> {
                    // Posting with a delay of 0 queues the work on the main looper, so the toast
                    // and service calls run on the UI thread even when this is called from another
                    // thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        context.showToast(context.resources.getString(R.string.token_invalid))
                        context.stopService(Intent(context, LocationService::class.java))
                        // This removes only the notification with id 0, whereas checkMessage
                        // removes all of them.
                        NotificationUtil.remove(context, 0)
                        saveUser(null)
                        Hawk.put(HawkUtil.Token, null)
                        // This ends the whole process, so the saved user and token must be cleared
                        // before this line.
                        System.exit(0)
                    }, 0)
                }

                NOT_FOUND -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        context.showToast(context.resources.getString(R.string.this_account_does_not_exist))
                        context.stopService(Intent(context, LocationService::class.java))
                        NotificationUtil.remove(context, 0)
                        saveUser(null)
                        Hawk.put(HawkUtil.Token, null)
                        System.exit(0)
                    }, 0)
                }

                BLOCKED -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        context.toast(R.string.your_account_is_blocked_for_now)
                        context.showToast(context.resources.getString(R.string.your_account_is_blocked_for_now))
                        context.stopService(Intent(context, LocationService::class.java))
                        NotificationUtil.remove(context, 0)
                        saveUser(null)
                        Hawk.put(HawkUtil.Token, null)
                        System.exit(0)
                    }, 0)

                }

                else -> return
            }
        } catch (ex: Throwable) {
            Log.e("errorCaughtIn", "NorsariaConfigUtil -> checkSocketMessage")
        }
    }
}
