package com.norsaria.glamour.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.norsaria.glamour.R
import com.norsaria.glamour.utils.component.ImageAndStringModel
import com.norsaria.glamour.utils.component.NorsariaImageAndTextSpinnerAdapter
import com.norsaria.glamour.utils.component.NorsariaSpinnerAdapter
import java.util.Locale

/**
 * The id of the last new order that was announced, so the same order is not announced twice.
 */
fun getLatestOrderId(context: Context, appContext: Context): String? =
    PreferenceManager.getDefaultSharedPreferences(appContext).getString(ConstValue.LATEST_ORDER_ID, null)

fun putLatestOrderId(context: Context, orderId: String, appContext: Context) {
    PreferenceManager.getDefaultSharedPreferences(appContext).edit()
        .putString(ConstValue.LATEST_ORDER_ID, orderId).apply()
}

/**
 * The string id in the given language, whatever the app's language is now.
 */
fun getLocalizedString(context: Context, language: String, @StringRes id: Int): String {
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(Locale(language))
    return context.createConfigurationContext(configuration).getString(id)
}

@Suppress("DEPRECATION")
fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}

@JvmName("isServiceRunningIn")
fun Context.isServiceRunning(serviceClass: Class<*>) = isServiceRunning(this, serviceClass)

/**
 * Starts the app again from its launcher screen in a new task, closing every screen it had open.
 * The launcher screen routes by the stored flags, signed in (isLogin) or not.
 */
fun restartApp(context: Context?, isLogin: Boolean) {
    context ?: return
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    context.startActivity(intent)
    (context as? Activity)?.finish()
}

fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = activity.currentFocus ?: View(activity)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOn")
fun Activity.hideKeyboard() = hideKeyboard(this)

fun showKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    activity.currentFocus?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
        ?: imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, color)
}

fun addFragment(activity: AppCompatActivity, @IdRes containerId: Int, fragment: Fragment, tag: String) {
    activity.supportFragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
}

/**
 * The enter animation of a newly started screen.
 */
fun animateStart(activity: Activity) {
    activity.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
}

@JvmName("animateStartOn")
fun Activity.animateStart() = animateStart(this)

/**
 * The app's page in the store app, or in the browser when no store app is there.
 */
fun openInPlay(activity: Activity) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
        )
    }
}

/**
 * Lets the user pick a navigation app for the point (lat, lng).
 */
fun openMapOptions(lat: String?, lng: String?, activity: Activity) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng"))
    try {
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shared_open_with)))
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * Eastern Arabic (and Persian) digits in s as 0-9, the rest as it is.
 */
fun arabicToDecimal(s: String): String {
    val chars = CharArray(s.length)
    for (i in s.indices) {
        val ch = s[i]
        chars[i] = when (ch) {
            in '\u0660'..'\u0669' -> '0' + (ch - '\u0660')
            in '\u06F0'..'\u06F9' -> '0' + (ch - '\u06F0')
            else -> ch
        }
    }
    return String(chars)
}

@JvmName("arabicToDecimalOf")
fun String.arabicToDecimal() = arabicToDecimal(this)

fun convertDpToPixel(dp: Float, context: Context): Float =
    dp * context.resources.displayMetrics.density

fun convertDpToPx(context: Context, dp: Int): Int = Math.round(convertDpToPixel(dp.toFloat(), context))

/**
 * A spinner adapter of items with hint as its first row (position 0), as NorsariaSpinner expects.
 */
fun getDefaultSpinnerAdapter(activity: Activity, hint: String, items: List<String?>?): NorsariaSpinnerAdapter {
    val rows = mutableListOf(hint)
    items?.forEach { rows.add(it ?: "") }
    return NorsariaSpinnerAdapter(activity, R.layout.item_spinner, rows, R.id.spinner_text)
}

/**
 * An image-and-text spinner adapter with hint as its first row, as NorsariaImageSpinner expects.
 */
fun getImageAndTextSpinnerAdapter(
    activity: Activity, hint: String, items: List<ImageAndStringModel>
): NorsariaImageAndTextSpinnerAdapter {
    val rows = mutableListOf(ImageAndStringModel().apply { name = hint })
    rows.addAll(items)
    return NorsariaImageAndTextSpinnerAdapter(activity, rows)
}

/**
 * Runs action when the keyboard's done key is pressed in this field.
 */
fun EditText.onDone(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else false
    }
}
