/*
 * Acts as a payment options menu whose four click handlers each forward to a navigation or logout
 * method on the hosting HomeActivity. The fragment holds no state of its own and wires its
 * listeners once, when its view is inflated.
 */
package com.solsato.mystore.ui.fragments.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.home.HomeActivity

class PaymentOptionsFragment : Fragment() {

    /* Override Fuctions */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val paymentOptionsView = inflater.inflate(R.layout.fragment_payment_options, container, false)
        setupUI(paymentOptionsView)
        return paymentOptionsView
    }


    /* Custom Functions */

    private fun setupUI(view: View) {
        view.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (activity as HomeActivity).backToMoreFragment()
        }

        // Logout is left entirely to HomeActivity, and like the other handlers it assumes that
        // activity hosts this fragment.
        view.findViewById<ImageView>(R.id.ivLogOut).setOnClickListener {
            (activity as HomeActivity).logOut()
        }

        view.findViewById<TextView>(R.id.tvWallet).setOnClickListener {
            (activity as HomeActivity).showWalletFragment()
        }

        view.findViewById<TextView>(R.id.tvSavedCards).setOnClickListener {
            (activity as HomeActivity).showSavedCardsFragment()
        }
    }

}
