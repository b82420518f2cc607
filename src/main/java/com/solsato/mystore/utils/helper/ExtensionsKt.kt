@file:JvmName("ExtensionsKt")

package com.solsato.mystore.utils.helper

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.InputStream
import java.math.BigInteger
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Hashes the UTF-8 bytes of this string with the given algorithm and returns lowercase hex. An
 * unknown algorithm name returns an empty string instead of throwing.
 */
fun String.getSignatureSHA256(algorithm : String): String {
    return try {
        val digest = MessageDigest.getInstance(algorithm)
        digest.update(toByteArray())
        digest.digest().let {
            // The 1 makes the BigInteger non-negative. The width pads with zeros to two digits per
            // byte: a 32-byte digest gives "%064x", so a leading zero byte still prints as "00".
            String.format("%0${it.size * 2}x", BigInteger(1, it))
        }
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        ""
    }
}

/**
 * Both the source stream and this file's output stream are closed when copying ends, even if it
 * fails. Existing file content is overwritten.
 */
fun File.copyFrom(streamSource: InputStream) {
    streamSource.use { input ->
        this.outputStream().use { outputStream ->
            input.copyTo(outputStream)
        }
    }
}

fun logout(context: Context) {
    Handler(Looper.getMainLooper()).post {
    }
}

/**
 * Any value is shown through its toString(); the duration is short unless overridden.
 */
fun Context.toast(any: Any, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, any.toString(), duration).show()
}

fun updateResources(oldContext: Context, langFromSettings:String): Context {
    // The language code is lowercased before the Locale is built, so "AR" and "ar" give the same
    // result.
    val locale = Locale(langFromSettings.lowercase(Locale.getDefault()))

    val res = oldContext.resources
    val configuration = res.configuration

    configuration.setLocale(locale)
    // Layout direction follows the locale, so "ar" gives right-to-left layouts.
    configuration.setLayoutDirection(locale)

    // Only the returned context carries the new locale; the caller must use it in place of
    // oldContext.
    val context = oldContext.createConfigurationContext(configuration)
    return context
}

fun Fragment.toggleKeyboardVisibility(show: Boolean) {
    val imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    if (show)
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    else
        activity?.currentFocus?.let { imm?.hideSoftInputFromWindow(it.windowToken, 0) }
}

/**
 * Showing uses the given view, but hiding uses the currently focused view's window token; with no
 * focused view, nothing is hidden.
 */
fun Activity.toggleKeyboardVisibility(view: View,show: Boolean) {
    val imm: InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    if (show)
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    else
        currentFocus?.let { imm?.hideSoftInputFromWindow(it.windowToken, 0) }
}


/**
 * This method is used to check if internet connection is accessible
 */
fun Activity.isInternetConnected(ifConnected: () -> Unit, ifNotConnected: () -> Unit) {
    // Exactly one callback runs; a missing ConnectivityManager or no active network counts as not
    // connected.
    val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
    if (connectivityManager != null && connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
        ifConnected.invoke()
    } else {
        ifNotConnected.invoke()
    }
}

fun Activity.isInternetConnected(): Boolean{
    // run is called on a possibly null NetworkInfo, so a null network gives false.
    return ContextCompat.getSystemService(this, ConnectivityManager::class.java)?.activeNetworkInfo.run { this != null && this.isConnected
    }
}
/**
 * This method is used to check if internet connection is accessible
 */
fun Fragment.isInternetConnected(): Boolean {
    // A fragment not attached to an activity reports false.
    return activity?.isInternetConnected()?: false
}
/**
 * This method is used to check if internet connection is accessible
 */
fun Fragment.isInternetConnected(ifConnected: () -> Unit, ifNotConnected: () -> Unit) {
    val connectivityManager = activity?.let { ContextCompat.getSystemService(it, ConnectivityManager::class.java) }
    if (connectivityManager != null && connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
        ifConnected.invoke()
    } else {
        ifNotConnected.invoke()
    }
}
/**
 * This method is used to check if internet connection is accessible
 */
fun Fragment.ifInternetConnected(ifConnected: () -> Unit) {
    val connectivityManager = activity?.let { ContextCompat.getSystemService(it, ConnectivityManager::class.java) }
    // Unlike isInternetConnected, nothing runs when offline or detached.
    connectivityManager?.let {
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
            ifConnected.invoke()
        }
    }
}
/**
 * This method is used to check if internet connection is accessible
 */
fun Context.ifInternetConnected(ifConnected: () -> Unit) {
    val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
    connectivityManager?.let {
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
            ifConnected.invoke()
        }
    }
}

/**
 * This method convert dp unit to equivalent device specific value in pixels.
 *
 * @param dp A value in dp (Device independent pixels).Unit to convert to pixels.
 * @return float value to represent Pixels equivalent to dp according to device
 */
fun Context.dpToPixel(dp: Float): Float {
    val resources = resources
    // The scale is densityDpi over 160 (DENSITY_DEFAULT); at 480 dpi, 10 dp becomes 30 px.
    return dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

/**
 * This method convert pixels to dp according to device.
 *
 * @param px A value in px (Device dependent pixels).Unit to convert to dp.
 * @return float value to represent dp equivalent to Pixels according to device
 */
fun Activity.pixelToDp(px: Float): Float {
    val resources = resources
    // Inverse of dpToPixel: at 480 dpi, 30 px becomes 10 dp.
    return px / (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun CharSequence.isSaudiNumber(): Boolean {
    return this.isNotEmpty() &&
            TextUtils.isDigitsOnly(this) &&
            Pattern.matches("^(009665|9665|\\\\+9665|05)(5|0|3|6|4|9|8|1)([0-9]{7})\$", this)
}
/**
 * Linear smooth scrollTo functionality for RecyclerViews, and it perform whatever the case the position is inside the active view or outside screen or in hidden state
 */
fun RecyclerView.linearSmoothScrollTo(pos: Int){
    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context){
        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START puts the target at the top edge whether it is above, below or already
            // on screen.
            return SNAP_TO_START
        }

    }
    smoothScroller.targetPosition = pos
    // Without a layout manager nothing scrolls.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun RecyclerView.getRecyclerViewCenterX(): Int {
    // Midpoint of the left and right edges, e.g. left 100 and right 500 give 300.
    return (this.right - this.left) / 2 + this.left
}

fun RecyclerView.getCenteredViewPosition(): Int {
    var position = RecyclerView.NO_POSITION

    // Starting at the full width means only a child nearer than that can win; with no children the
    // result stays NO_POSITION.
    var closestDistance = width
    val center: Int = getRecyclerViewCenterX()
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        val childLeft: Int = layoutManager?.getDecoratedLeft(child) ?: i
        val childRight: Int = layoutManager?.getDecoratedRight(child) ?: i
        val childCenter: Int = (childLeft + (childRight - childLeft) / 2)
        val newDistance: Int = Math.abs(center - childCenter)
        // Strict less-than keeps the first child when two are equally close.
        if (newDistance < closestDistance) {
            closestDistance = newDistance
            // Layout position, not adapter position, so it can differ while adapter changes are
            // pending.
            position = getChildLayoutPosition(child)
        }
    }
    return position
}
/**
 * init ViewModel specific to activity scope with provider Factory param
 */
inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(provider: ViewModelProvider.Factory): VM {
    // The instance is kept for this activity's lifetime and shared by every caller asking for the
    // same class.
    return ViewModelProviders.of(this, provider)[VM::class.java]
}

/**
 * init ViewModel specific to fragment scope with provider Factory param
 */
inline fun <reified VM : ViewModel> Fragment.viewModelProvider(provider: ViewModelProvider.Factory): VM {
    return ViewModelProviders.of(this, provider)[VM::class.java]
}

/**
 * init ViewModel specific to activity scope with provider Factory param
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModelProvider(provider: ViewModelProvider.Factory)
        : VM {
    // Scoped to the host activity, so fragments of one activity share an instance; requireActivity
    // throws if the fragment isn't attached.
    return ViewModelProviders.of(requireActivity(), provider)[VM::class.java]
}

/**
 * to show or dismiss the keyboard for this view
 */
fun View.dismissKeyboard(show: Boolean) {
    val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    if (show)
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    else
        imm?.hideSoftInputFromWindow(this.windowToken, 0)
}
/**
 * opens the url through an implicit ACTION_VIEW intent
 */
fun Fragment.implicitNavigation(url: String) {
    val openURL = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
    }
    // Throws if no installed app handles the URL or the fragment isn't attached.
    startActivity(openURL)
}

fun Context.showShortToast(message: String){
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(message: String){
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/** The toasts above called as showShortToast(context, message) and showLongToast(context, message). */
@JvmName("showShortToastIn")
fun showShortToast(context: Context, message: String) = context.showShortToast(message)

@JvmName("showLongToastIn")
fun showLongToast(context: Context, message: String) = context.showLongToast(message)

/**
 * The device's IPv4 address on its first non-loopback interface, or "" when it has none.
 */
fun getIPAddress(): String =
    NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().flatMap { it.inetAddresses.toList() }
        .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: ""

fun ProgressBar.setWithAnimation(progressVal : Int){
    // With a single value, the animation runs from the current progress to progressVal.
    val animation = ObjectAnimator.ofInt(this, "progress", progressVal)
    animation.duration = 300 // 300 ms
    animation.start()
}

fun Context.isInternetConnected(): Boolean {
    // Same check as the Activity version, usable from any Context.
    return ContextCompat.getSystemService(this, ConnectivityManager::class.java)?.activeNetworkInfo.run { this != null && this.isConnected }
}
