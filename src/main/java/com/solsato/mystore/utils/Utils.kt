package com.solsato.mystore.utils

import android.content.Context
import android.content.Intent
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.utils.helper.showShortToast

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
