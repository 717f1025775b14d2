/*
 * Context extensions for common UI and navigation actions: toasts, opening system or external
 * screens via intents, color lookup, launching activities and inflating layouts. Toasts use the
 * application context so they do not hold the calling screen. The URL and email helpers catch a
 * failed launch and tell the user with a toast instead of crashing.
 */
package com.dradavia.util.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dradavia.R
import kotlin.reflect.KClass

fun Context.showShort(msg: String) {
    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showShort(@StringRes msg: Int) {
    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
}

/**
 * A toast is created with empty text, and its view is then replaced by the inflated layout.
 * Inflating with a null root means the layout's root layout params are not applied.
 */
fun Context.showCustomShort(@LayoutRes id: Int) {
    val toast = Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT)
    val customToastView = LayoutInflater.from(this).inflate(id, null)
    toast.view = customToastView
    toast.show()
}

/**
 * A package: URI built from this app's package name opens this app's system details screen, where
 * the user can change permissions.
 */
fun Context.openSettingsIntent() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

/**
 * The market: URI opens a store app if one is installed. When startActivity throws, for example
 * because nothing handles that scheme, the web store page for the same package id is opened
 * instead.
 */
fun Context.rateAppIntent() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (anfe: Exception) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun Context.sendUrlIntent(@StringRes urlId: Int) {
    sendUrlIntent(getString(urlId))
}

/**
 * If no app can open the URL, the error is logged and a generic error toast is shown.
 */
fun Context.sendUrlIntent(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        loge("")
        showShort(R.string.all_error_msg)
    }
}

/**
 * ACTION_SENDTO with a bare mailto: URI narrows the chooser to email apps. The recipient goes in
 * as an array because EXTRA_EMAIL expects a list of addresses.
 */
@SuppressWarnings("TooGenericExceptionCaught")
fun Context.sendMailToIntent(email: String, subject: String? = null, message: String? = null) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, message)
    }
    try {
        startActivity(intent)
    } catch (e: Exception) {
        loge("")
        showShort(R.string.feedback_no_mail_app_error)
    }
}

fun Context.getColorSafe(@ColorRes id: Int) = ContextCompat.getColor(this, id)

/**
 * The activity is named by its KClass, so the call reads as start(SomeActivity::class).
 */
inline fun <reified T : Activity> Context.start(`class`: KClass<T>) {
    Intent(this, `class`.java).also {
        startActivity(it)
    }
}

inline fun Context.inflate(@LayoutRes id: Int, root: ViewGroup? = null): View {
    return LayoutInflater.from(this).inflate(id, root)
}
