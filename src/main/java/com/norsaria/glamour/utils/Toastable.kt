package com.norsaria.glamour.utils

import android.content.Context
import android.graphics.PorterDuff
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.norsaria.glamour.R

/**
 * The kind of a toast: each is shown in its own colour.
 */
enum class ToastableType(val color: Int) {
    Success(R.color.toast_success),
    Error(R.color.toast_error),
    Warning(R.color.toast_warning),
    Info(R.color.toast_info)
}

/**
 * When true, a new toast replaces the one still on screen instead of queueing behind it.
 */
private var replaceShownToast = false
private var shownToast: Toast? = null

/**
 * Sets up the toasts for the whole app: one toast at a time, so a burst of the same message (one
 * per response) does not keep the screen busy for long.
 */
fun initToastable() {
    replaceShownToast = true
}

/**
 * Shows message in a short toast tinted by its type. Does nothing without a context or message.
 */
fun showToast(context: Context?, message: String?, toastableType: ToastableType = ToastableType.Info) {
    if (context == null || message == null) return
    if (replaceShownToast) shownToast?.cancel()
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    toast.view?.background?.setColorFilter(
        ContextCompat.getColor(context, toastableType.color), PorterDuff.Mode.SRC_IN
    )
    shownToast = toast
    toast.show()
}

@JvmName("showToastOn")
fun Context.showToast(message: String?, toastableType: ToastableType = ToastableType.Info) =
    showToast(this, message, toastableType)
