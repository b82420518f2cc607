/*
 * Shows the account settings menu and passes each row tap to the hosting HomeActivity, which does
 * the fragment switching. The fragment itself keeps no state apart from a getter for the shared
 * preferences instance.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.utils.SharedPrefrenceManager

class AccountSettingsFragment : Fragment() {

    /**
     * The getter reads SharedPrefrenceManager.sharedPrefInstance on every access and does not keep
     * a reference of its own.
     */
    val sharedPrefManager: SharedPrefrenceManager
        get() {
            return SharedPrefrenceManager.sharedPrefInstance
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_account_settings, container, false)
        setUpUI(view)
        return view
    }


    /**
     * Every listener casts activity to HomeActivity. A click while the fragment is detached, or
     * hosted by another activity, therefore fails at the cast and does not navigate.
     */
    private fun setUpUI(view: View) {

        view.findViewById<TextView>(R.id.tvPersonalInfo).setOnClickListener {
            (activity as HomeActivity).showPersonalInformationFragment()
        }

        view.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (activity as HomeActivity).backToMoreFragment()
        }
        view.findViewById<TextView>(R.id.tvAccountPassword).setOnClickListener {
            (activity as HomeActivity).showAccountPwdFragment()
        }
        view.findViewById<TextView>(R.id.tvAddressList).setOnClickListener {
            (activity as HomeActivity).showAddressListFragment()
        }
    }

}
