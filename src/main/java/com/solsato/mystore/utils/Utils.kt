package com.solsato.mystore.utils

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import androidx.core.app.ActivityCompat
import com.solsato.mystore.AppConstants
import com.solsato.mystore.MainApp
import com.solsato.mystore.R
import com.solsato.mystore.network.model.takamol.ErrorResponse
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast
import retrofit2.Response
import java.util.Locale

fun callHomeActivity401(context: Context) {
    val intent = Intent(
        context,
        HomeActivity::class.java
    )
    // HomeActivity reads this extra as a logout request.
    intent.putExtra("LOGOUT", 1)
    // Required because context may not be an Activity, and starting an activity from a
    // non-Activity context needs a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
/**
 * Three server messages, matched by substring, force a logout. The "%resources" placeholder is
 * matched literally. Any other message is shown as a toast, or dropped when context is null.
 */
fun errorHandling(errorMessage:String, homeActivity: HomeActivity, context: Context?) {
    if (errorMessage.contains("Current customer does not have an active cart.")) {
        homeActivity.logOut()
    } else if (errorMessage.contains("The consumer isn't authorized to access %resources.")) {
        homeActivity.logOut()
    }else if (errorMessage.contains("No such entity")) {
        homeActivity.logOut()
    } else {
        if(context != null) showShortToast(context,errorMessage)
    }
}

/**
 * The session could not be renewed (TokenAuthenticator): the stored tokens are dropped, and a
 * signed-in customer is logged out through HomeActivity as for a 401 phrase. A guest (for example
 * a wrong password on the login screen) stays where they are.
 */
fun tokenExpired(context: Context) {
    val prefs = SharedPrefrenceManager.sharedPrefInstance
    val wasSignedIn = prefs.isCustomer || prefs.isCustomer_2
    prefs.customerAccessTokenTakamol = null
    prefs.refreshTokenFromLogin = null
    prefs.customerUuid = null
    prefs.isCustomer_2 = false
    if (wasSignedIn) callHomeActivity401(context)
}

/**
 * A response that came back without code 200: hides the loader when one is given and shows the
 * server's message (a takamol error body's first error, in Arabic when that is the language), or
 * ErrorHandler.SOMETHING_WRONG when the body has none.
 */
fun onSuccessServerError(loader: View?, context: Context, resource: Resource<Response<*>?>?) {
    loader?.visibility = View.GONE
    showShortToast(context, serverMessage(resource?.data))
}

/** The message that onSuccessServerError shows for [response]. */
fun serverMessage(response: Response<*>?): String {
    val error = try {
        MainApp.gson.fromJson(response?.errorBody()?.string(), ErrorResponse::class.java)?.status?.errors?.firstOrNull()
    } catch (e: Exception) {
        null
    }
    val message = if (AppConstants.languageCode == LANGUAGE.AR.langName) error?.messageAr else error?.message
    return if (message.isNullOrEmpty()) ErrorHandler.SOMETHING_WRONG else message
}

/** A newer gateway's answer as its screens observe it: an answer that is no success is an error carrying it and its message. */
fun <T : Response<*>> gatewayResource(response: T): Resource<T> =
    if (response.isSuccessful) Resource.success(response) else Resource.error(response, serverMessage(response))

/** The same for the cart list response. */
fun onSuccessServerError1(loader: View?, context: Context, resource: Resource<Response<*>?>?) =
    onSuccessServerError(loader, context, resource)

/**
 * The label of a star rating from 1 to 5 ("" for none); callable as getRatingMessage(context, r)
 * and context.getRatingMessage(r).
 */
fun getRatingMessage(context: Context, rating: Float): String =
    context.resources.getStringArray(R.array.rating_messages).getOrNull(Math.round(rating) - 1) ?: ""

@JvmName("ratingMessageOf")
fun Context.getRatingMessage(rating: Float) = getRatingMessage(this, rating)

/** Fills the bar from empty up to rating. */
fun animateRating(rating: Float, ratingBar: RatingBar) {
    ObjectAnimator.ofFloat(ratingBar, "rating", 0f, rating).setDuration(500).start()
}

/** The OTP countdown label: "Request a new code in" and the time left as mm:ss. */
fun convertmillisectomin(context: Context, millis: Long): String {
    val seconds = millis / 1000
    return context.getString(R.string.request_new_code) + " " +
            String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
}

/**
 * Opens the dialer with the call centre number filled in. ACTION_DIAL never places the call, so
 * the CALL_PHONE permission is not needed. Callable as callAction(context) and context.callAction().
 */
fun callAction(context: Context) {
    val callIntent = Intent(Intent.ACTION_DIAL)
    callIntent.data = Uri.parse("tel:" + context.getString(R.string.call_center_num))
    ActivityCompat.startActivity(context, callIntent, null)
}

@JvmName("callActionFrom")
fun Context.callAction() = callAction(this)

/** Opens an e-mail app with customer support as the recipient. */
fun emailAction(context: Context) {
    val mailIntent = Intent(Intent.ACTION_SENDTO)
    mailIntent.data = Uri.parse("mailto:" + context.getString(R.string.customer_support_email))
    try {
        ActivityCompat.startActivity(context, mailIntent, null)
    } catch (e: ActivityNotFoundException) {
        // No installed app handles mailto: links, so there is nothing to open.
    }
}
