/*
 * Runs when the customer agrees to give feedback. It first calls the fragment's callNextApi with
 * the customer UUID and true. It then opens CMSContentActivity on the feedback URL taken from the
 * earlier feedback response.
 */
package com.solsato.mystore.ui.fragments.home

import android.content.Intent
import com.solsato.mystore.network.model.takamol.CustomerFeedbackResponse
import com.solsato.mystore.ui.activity.quickLinks.CMSContentActivity
import com.solsato.mystore.utils.Resource
import retrofit2.Response

class FeedbackLaunchAction(private val fragment: HomeFragmentRewamp, private val customerUuid: String,  private val resource:Resource<Response<CustomerFeedbackResponse?>>) :(() -> Unit) {
    override fun invoke() {
        // This runs before the activity starts, and the decline path passes false here instead.
        fragment.callNextApi(customerUuid, true)
        val launchIntent = Intent(fragment.requireContext(), CMSContentActivity::class.java)
        launchIntent.putExtra("title", " ")
        // data is forced non-null, so a resource without data throws here after callNextApi has
        // already run. A null body or URL only stores a null extra.
        launchIntent.putExtra("url", resource.data!!.body()?.body?.feedbackUrl)
        launchIntent.putExtra("uuid", "")
        launchIntent.putExtra("source", "customerCareLink")
        fragment.requireActivity().startActivity(launchIntent)
    }

}
