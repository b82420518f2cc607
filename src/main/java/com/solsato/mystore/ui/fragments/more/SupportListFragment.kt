/*
 * Shows the support menu. Contact-us opens the Zendesk Support request screen, customer care shows
 * a bottom sheet with dial and email actions, authorized dealer starts AuthorizedDealerActivity,
 * and quick links and back go through the hosting HomeActivity. The nested BottomSheetCallCenter
 * reads the phone number and email address from string resources, so changing them needs no code
 * change.
 */
package com.solsato.mystore.ui.fragments.more

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.authorizedDealer.AuthorizedDealerActivity
import com.solsato.mystore.ui.activity.home.HomeActivity

import zendesk.support.request.RequestActivity
import zendesk.support.request.RequestUiConfig

class SupportListFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_support_list, container, false)
        setUpUI(view)
        return view
    }


    /**
     * The listeners that cast activity to HomeActivity need this fragment to be hosted by
     * HomeActivity. The other rows launch screens directly.
     */
    private fun setUpUI(view: View) {

        view.findViewById<TextView>(R.id.tvContactUs).setOnClickListener {
            // The builder is shown with no options set, so the Zendesk request screen opens with
            // its default configuration from the clicked view's context.
            val builder: RequestUiConfig.Builder = RequestActivity.builder()
            builder.show(it.context)
        }

        view.findViewById<TextView>(R.id.tvCustomerCare).setOnClickListener {
            // Each tap creates a new sheet, so quick repeated taps can show more than one.
            val fm = BottomSheetCallCenter()
            // fragmentManager!! throws if the fragment is no longer attached to a manager. The
            // empty tag means the sheet cannot be looked up by tag later.
            fm.show(fragmentManager!!, "")
        }

        view.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (activity as HomeActivity).backToMoreFragment()
        }

        view.findViewById<TextView>(R.id.tvQuickLinks).setOnClickListener {
            (activity as HomeActivity).showQuickListFragment()
        }
        view.findViewById<TextView>(R.id.tvAuthorizedDealer).setOnClickListener {
            var intent = Intent(context, AuthorizedDealerActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The class is declared without inner, so it keeps no reference to the enclosing fragment. The
     * framework can then recreate it through its no-argument constructor after a configuration
     * change.
     */
    class BottomSheetCallCenter : BottomSheetDialogFragment() {
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.bottom_sheet_call_center, container, false)

            view.findViewById<TextView>(R.id.lblCancel).setOnClickListener {
                dismiss()
            }

            view.findViewById<TextView>(R.id.lblCallCenter).setOnClickListener {
                // The number comes from R.string.call_center_num through the clicked view's
                // context, so it follows the app's resource configuration.
                callAction(it.context.getString(R.string.call_center_num), it.context)
            }

            view.findViewById<TextView>(R.id.lblEmail).setOnClickListener {
                emailAction(it.context.getString(R.string.customer_support_email), it.context)
            }

            return view
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
         * so it needs no call permission.
         */
        private fun callAction(num: String, context: Context) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            // The number is put into the tel: URI without encoding.
            val uri = Uri.parse("tel:$num")
            callIntent.data = uri
            ActivityCompat.startActivity(context, callIntent, null)
        }

        /**
         * ACTION_SENDTO with a mailto: URI offers only apps that handle mail addresses. The
         * address goes in the URI and not in an extra.
         */
        fun emailAction(email: String, context: Context) {
            val mailIntent = Intent(Intent.ACTION_SENDTO)
            mailIntent.data = Uri.parse("mailto:" + email)
            try {
                ActivityCompat.startActivity(context, mailIntent, null)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles mailto: links, so there is nothing to open.
            }
        }
    }
}
