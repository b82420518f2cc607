/*
 * Shows an order menu whose orders-list and back entries hand navigation to the hosting
 * HomeActivity. The returns entry opens a web returns page through an ACTION_VIEW intent, and its
 * language segment is read from the stored device language on each tap.
 */
package com.solsato.mystore.ui.fragments.orderlist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.utils.SharedPrefrenceManager

class OrderTypesFragment : Fragment() {

    /* Override Fuctions */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val orderTypesView = inflater.inflate(R.layout.fragment_order_types, container, false)
        setupUI(orderTypesView)
        return orderTypesView
    }

    /* Custom Functions */

    private fun setupUI(view: View) {
        // The cast requires this fragment to be hosted by HomeActivity, so any other host makes
        // the click throw ClassCastException.
        view.findViewById<TextView>(R.id.tvOrdersList).setOnClickListener {
            (activity as HomeActivity).showOrderListFragment()
        }

        view.findViewById<TextView>(R.id.tvReturns).setOnClickListener {
            var langauge: String
            // Only the exact value "default" maps to "en", and every other stored value, including
            // other language codes, maps to "ar".
            langauge = if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == "default") {
                "en"
            } else {
                "ar"
            }
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.retail-site.example/$langauge/my/order/return/list"))
            startActivity(browserIntent)
        }

        view.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (activity as HomeActivity).backToMoreFragment()
        }

    }

}
