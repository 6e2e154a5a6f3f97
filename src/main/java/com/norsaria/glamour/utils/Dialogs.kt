package com.norsaria.glamour.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.utils.component.NorsariaSpinner
import com.orhanobut.hawk.Hawk
import kotlin.math.hypot

/**
 * Circular reveal of a dialog's content around the centre of anchor (or the content's own centre
 * without one). show = true grows it open; false shrinks it, then dismisses dialog
 * (RevealAnimationRunnable). A view that is not on screen yet is shown or dismissed directly;
 * without a view the dialog is just dismissed.
 */
fun revealShow(activity: Activity?, anchor: View?, dialogView: View?, show: Boolean, dialog: Dialog?) {
    if (dialogView == null) {
        if (!show) dialog?.dismiss()
        return
    }
    val w = dialogView.width
    val h = dialogView.height
    val endRadius = hypot(w.toDouble(), h.toDouble()).toInt()
    val location = IntArray(2)
    val dialogLocation = IntArray(2)
    anchor?.getLocationOnScreen(location)
    dialogView.getLocationOnScreen(dialogLocation)
    val cx = if (anchor != null) location[0] - dialogLocation[0] + anchor.width / 2 else w / 2
    val cy = if (anchor != null) location[1] - dialogLocation[1] + anchor.height / 2 else h / 2

    val animatable = dialogView.isAttachedToWindow && activity?.isFinishing != true
    if (show) {
        dialogView.visibility = View.VISIBLE
        if (animatable) {
            val revealAnimator =
                ViewAnimationUtils.createCircularReveal(dialogView, cx, cy, 0f, endRadius.toFloat())
            revealAnimator.duration = 700
            revealAnimator.start()
        }
    } else if (animatable) {
        RevealAnimationRunnable(dialogView, cx, cy, endRadius, dialog).run()
    } else {
        dialog?.dismiss()
        dialogView.visibility = View.INVISIBLE
    }
}

@JvmName("revealShowFrom")
fun revealShow(anchor: View?, dialogView: View, show: Boolean, dialog: Dialog?) =
    revealShow(null, anchor, dialogView, show, dialog)

@JvmName("revealShowOn")
fun Activity.revealShow(anchor: View?, dialogView: View, show: Boolean, dialog: Dialog?) =
    revealShow(this, anchor, dialogView, show, dialog)

@JvmName("revealShowAround")
fun View.revealShow(dialogView: View, show: Boolean, dialog: Dialog?) =
    revealShow(null, this, dialogView, show, dialog)

private var loadingDialog: Dialog? = null

/**
 * Shows the app-wide loading dialog over activity (one at a time); cancelable lets the back key
 * close it.
 */
fun showLoading(activity: Activity, cancelable: Boolean = false) {
    if (loadingDialog?.isShowing == true && loadingDialog?.ownerActivity == activity) return
    dissmisLoading(activity)
    if (activity.isFinishing) return
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.view_loading)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(cancelable)
    dialog.setOwnerActivity(activity)
    loadingDialog = dialog
    try {
        dialog.show()
    } catch (e: WindowManager.BadTokenException) {
    }
}

@JvmName("showLoadingOn")
fun Activity.showLoading() = showLoading(this)

fun dissmisLoading(activity: Activity?) {
    val dialog = loadingDialog ?: return
    loadingDialog = null
    try {
        dialog.dismiss()
    } catch (e: IllegalArgumentException) {
        // its window is already gone with its activity
    }
}

@JvmName("dissmisLoadingOn")
fun Activity.dissmisLoading() = dissmisLoading(this)

/**
 * Builds a dialog of layout that opens with the reveal from anchor and closes with it on back.
 */
private fun revealDialog(activity: Activity, anchor: View?, layout: Int): Pair<View, AlertDialog> {
    val dialogView = activity.layoutInflater.inflate(layout, null)
    val dialog = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).setView(dialogView).create()
    dialog.setCancelable(true)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setOnShowListener { revealShow(activity, anchor, dialogView, true, dialog) }
    dialog.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) revealShow(activity, anchor, dialogView, false, dialog)
            true
        } else false
    }
    dialogView.findViewById<View>(R.id.dialog_close)?.setOnClickListener {
        revealShow(activity, anchor, dialogView, false, dialog)
    }
    return dialogView to dialog
}

private fun showDialog(activity: Activity, dialog: Dialog) {
    if (activity.isFinishing) return
    try {
        dialog.show()
    } catch (e: WindowManager.BadTokenException) {
    }
}

/**
 * Yes/no dialog with title and message; the no button closes it. The yes button leaves it open
 * and hands (anchor, dialogView, isCancel = false, dialog) to onYes, which closes it when its work
 * is done; the returned view holds logout_progressBar and logout_view for that wait.
 */
private fun yesNoDialog(
    activity: Activity, anchor: View?, title: String, msg: String,
    onYes: (View, View, Boolean, AlertDialog) -> Unit
): View {
    val (dialogView, dialog) = revealDialog(activity, anchor, R.layout.dialog_confirmation)
    dialogView.findViewById<TextView>(R.id.dialog_title).apply {
        text = title
        visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }
    dialogView.findViewById<TextView>(R.id.dialog_message).text = msg
    dialogView.findViewById<Button>(R.id.dialog_no_button).setOnClickListener {
        revealShow(activity, anchor, dialogView, false, dialog)
    }
    dialogView.findViewById<Button>(R.id.dialog_yes_button).setOnClickListener {
        onYes(anchor ?: dialogView, dialogView, false, dialog)
    }
    showDialog(activity, dialog)
    return dialogView
}

/**
 * Yes/no dialog that closes on either button and runs onOk after yes.
 */
fun confirmationDialog(activity: Activity, anchor: View?, title: String, msg: String, onOk: () -> Unit) {
    yesNoDialog(activity, anchor, title, msg) { _, dialogView, _, dialog ->
        revealShow(activity, anchor, dialogView, false, dialog)
        onOk()
    }
}

@JvmName("confirmationDialogOn")
fun Activity.confirmationDialog(anchor: View?, title: String, msg: String, onOk: () -> Unit) =
    confirmationDialog(this, anchor, title, msg, onOk)

/**
 * The sign-out question.
 */
fun confirmationDialog(activity: Activity, anchor: View?, onYes: (View, View, Boolean, AlertDialog) -> Unit): View =
    yesNoDialog(
        activity, anchor, activity.getString(R.string.shared_sign_out_title),
        activity.getString(R.string.shared_sign_out_message), onYes
    )

/**
 * The remove-account question.
 */
fun confirmationRemoveDialog(activity: Activity, anchor: View?, onYes: (View, View, Boolean, AlertDialog) -> Unit): View =
    yesNoDialog(
        activity, anchor, activity.getString(R.string.shared_remove_account_title),
        activity.getString(R.string.shared_remove_account_message), onYes
    )

fun deleteConfirmationDialog(activity: Activity, anchor: View?, onOk: () -> Unit) =
    confirmationDialog(
        activity, anchor, activity.getString(R.string.shared_delete_title),
        activity.getString(R.string.shared_delete_message), onOk
    )

/**
 * Explains one kind of provider (salon or expert at home) before the customer picks it.
 */
fun competentDialog(activity: Activity, anchor: View?, title: String, msg: String, onOk: () -> Unit) =
    confirmationDialog(activity, anchor, title, msg, onOk)

fun confirmUpgrading(activity: Activity, anchor: View?, onOk: () -> Unit) =
    confirmationDialog(
        activity, anchor, activity.getString(R.string.shared_upgrade_title),
        activity.getString(R.string.shared_upgrade_message), onOk
    )

/**
 * Why the app asks for the location all the time; onOk asks for it.
 */
fun showBackgroundPermissionDialog(activity: Activity, anchor: View?, onOk: () -> Unit) =
    confirmationDialog(
        activity, anchor, activity.getString(R.string.shared_background_location_title),
        activity.getString(R.string.shared_background_location_message), onOk
    )

/**
 * The welcome shown once after registering (kind 1: a new account). Its button hands
 * (anchor, dialogView, true, dialog) to onContinue, which closes it.
 */
fun showRegisterDialog(
    activity: Activity, anchor: View?, kind: Int,
    onContinue: (View, View, Boolean?, AlertDialog) -> Unit
) {
    val (dialogView, dialog) = revealDialog(activity, anchor, R.layout.dialog_message)
    dialogView.findViewById<TextView>(R.id.dialog_title).text = activity.getString(R.string.shared_welcome_title)
    dialogView.findViewById<TextView>(R.id.dialog_message).text =
        activity.getString(if (kind == 1) R.string.shared_welcome_message else R.string.shared_welcome_back_message)
    dialogView.findViewById<Button>(R.id.dialog_ok_button).setOnClickListener {
        onContinue(anchor ?: dialogView, dialogView, true, dialog)
    }
    showDialog(activity, dialog)
}

/**
 * A message with one button that closes it.
 */
fun simpleDialog(activity: Activity, anchor: View?, title: String, msg: String) {
    val (dialogView, dialog) = revealDialog(activity, anchor, R.layout.dialog_message)
    dialogView.findViewById<TextView>(R.id.dialog_title).text = title
    dialogView.findViewById<TextView>(R.id.dialog_message).text = msg
    dialogView.findViewById<Button>(R.id.dialog_ok_button).setOnClickListener {
        revealShow(activity, anchor, dialogView, false, dialog)
    }
    showDialog(activity, dialog)
}

fun showNoServiceProviders(activity: Activity, anchor: View?) =
    simpleDialog(
        activity, anchor, activity.getString(R.string.shared_sorry),
        activity.getString(R.string.shared_no_service_providers)
    )

fun Activity.showSuccessDialog(anchor: View?) =
    simpleDialog(this, anchor, getString(R.string.shared_success_title), getString(R.string.shared_success_message))

/**
 * Tells the provider that the order was cancelled, with the reason (or who cancelled it).
 */
fun Activity.showCancel(cancellationReason: String?) =
    simpleDialog(
        this, window.decorView, getString(R.string.shared_order_cancelled_title),
        cancellationReason ?: ""
    )

/**
 * "Order #id was cancelled"; closes on its button, on back, or by itself after 7 seconds.
 */
fun showOrderCanceledDialog(activity: Activity, anchor: View?, orderId: String?) {
    val (dialogView, dialog) = revealDialog(activity, anchor, R.layout.dialog_order_canceled)
    dialogView.findViewById<ImageView>(R.id.dialog_cancel_button).setOnClickListener {
        revealShow(activity, anchor, dialogView, false, dialog)
    }
    dialogView.findViewById<TextView>(R.id.order_number_text_view).text =
        activity.getString(R.string.canceled_order_id, orderId ?: "")
    showDialog(activity, dialog)
    val handler = Handler(Looper.getMainLooper())
    val autoDismiss = Runnable { if (!activity.isFinishing && dialog.isShowing) dialog.dismiss() }
    handler.postDelayed(autoDismiss, 7000)
    dialog.setOnDismissListener { handler.removeCallbacks(autoDismiss) }
}

@JvmName("showOrderCanceledDialogOn")
fun Activity.showOrderCanceledDialog(anchor: View?, orderId: String?) =
    showOrderCanceledDialog(this, anchor, orderId)

/**
 * The contact-us form. Send (with both fields filled) shows the progress and hands
 * (subject, message, dialogView, dialog, progress, sendButton) to onSend.
 */
fun showCommunicateDialog(
    activity: Activity, anchor: View?,
    onSend: (String, String, View, AlertDialog, View, View) -> Unit
) {
    val (dialogView, dialog) = revealDialog(activity, anchor, R.layout.dialog_communicate)
    val subject = dialogView.findViewById<EditText>(R.id.dialog_subject)
    val notes = dialogView.findViewById<EditText>(R.id.dialog_notes)
    val progress = dialogView.findViewById<View>(R.id.dialog_progress)
    val send = dialogView.findViewById<Button>(R.id.dialog_send_button)
    send.setOnClickListener {
        if (filled(activity, subject) && filled(activity, notes)) {
            progress.visibility = View.VISIBLE
            send.visibility = View.INVISIBLE
            onSend(subject.text.toString().trim(), notes.text.toString().trim(), dialogView, dialog, progress, send)
        }
    }
    showDialog(activity, dialog)
}

/**
 * The suggest-a-service form: a category (the spinner's hint row first), a title and notes. Send
 * hands (categoryId, title, notes, dialogView, dialog, progress, sendButton) to onSend.
 */
fun showSuggestDialog(
    activity: Activity, anchor: View?, services: List<Category?>?,
    onSend: (String?, String, String, View, AlertDialog, View, View) -> Unit
) {
    val (dialogView, dialog) = revealDialog(activity, anchor, R.layout.dialog_suggest)
    var categoryId: String? = null
    NorsariaSpinner(
        dialogView.findViewById<Spinner>(R.id.dialog_category_spinner),
        getDefaultSpinnerAdapter(activity, activity.getString(R.string.shared_choose_category), services?.map { it?.name }),
        object : NorsariaSpinner.Callback {
            override fun onItemSelected(position: Int) {
                categoryId = services?.getOrNull(position)?.categoryId
            }
        })
    val title = dialogView.findViewById<EditText>(R.id.dialog_subject)
    val notes = dialogView.findViewById<EditText>(R.id.dialog_notes)
    val progress = dialogView.findViewById<View>(R.id.dialog_progress)
    val send = dialogView.findViewById<Button>(R.id.dialog_send_button)
    send.setOnClickListener {
        if (categoryId == null) {
            showToast(activity, activity.getString(R.string.shared_choose_category), ToastableType.Warning)
        } else if (filled(activity, title) && filled(activity, notes)) {
            progress.visibility = View.VISIBLE
            send.visibility = View.INVISIBLE
            onSend(categoryId, title.text.toString().trim(), notes.text.toString().trim(), dialogView, dialog, progress, send)
        }
    }
    showDialog(activity, dialog)
}

private fun filled(activity: Activity, field: EditText): Boolean {
    if (field.text.toString().isNotBlank()) return true
    field.error = activity.getString(R.string.shared_required)
    field.requestFocus()
    return false
}

/**
 * The language picker: Arabic or English; picking the other one restarts the app in it.
 */
fun changeLanguage(activity: Activity, anchor: View) {
    val (dialogView, dialog) = revealDialog(activity, anchor, R.layout.dialog_language)
    val isLogin = Hawk.get(HawkUtil.IS_LOGGED_IN, false)
    dialogView.findViewById<View>(R.id.language_arabic)
        .setOnClickListener(ChangeLanguageListener(activity, anchor, dialogView, dialog, isLogin, "ar"))
    dialogView.findViewById<View>(R.id.language_english)
        .setOnClickListener(ChangeLanguageListener(activity, anchor, dialogView, dialog, isLogin, "en"))
    showDialog(activity, dialog)
}

/**
 * The image at url over the whole screen.
 */
fun Activity.showImage(imageView: ImageView, url: String?) {
    val (dialogView, dialog) = revealDialog(this, imageView, R.layout.dialog_show_image)
    dialogView.findViewById<ImageView>(R.id.dialog_image).loadLocalImage(url)
    showDialog(this, dialog)
}
