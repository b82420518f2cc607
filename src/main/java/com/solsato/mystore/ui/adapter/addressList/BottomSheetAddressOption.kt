/*
 * Bottom sheet that offers cancel, edit and delete for one address. The adapter creates it with
 * the callback, the item and its position. Edit and delete forward these to DeleteAddress, and
 * every option then closes the sheet. If the fragment is created through the no-argument
 * constructor, the fields stay unset, the isInitialized checks skip the callback, and the sheet
 * only closes.
 */
package com.solsato.mystore.ui.adapter.addressList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsato.mystore.R
import com.solsato.mystore.network.model.address.response.AddressItem

class BottomSheetAddressOption() : BottomSheetDialogFragment() {

    private lateinit var deleteAddress: DeleteAddress
    private lateinit var addressItem: AddressItem
    /**
     * Stays 0 when the fragment is created without arguments.
     */
    private var position: Int = 0

    constructor(
        deleteAddress: DeleteAddress,
        addressItem: AddressItem,
        position: Int
    ) : this() {
        this.deleteAddress = deleteAddress
        this.addressItem = addressItem
        this.position = position
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.address_option_layout,container,false)
        rootView.findViewById<TextView>(R.id.lblCancel_address).setOnClickListener {
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.ivEditAddress).setOnClickListener {
            if (::deleteAddress.isInitialized && ::addressItem.isInitialized) {
                deleteAddress.editAddress(addressItem,position)
            }
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.ivDeleteAddress).setOnClickListener {
            if (::deleteAddress.isInitialized && ::addressItem.isInitialized) {
                // customerAddressId is nullable, and the !! throws for an address without one
                // instead of calling back.
                deleteAddress.deleteAddress(addressItem.customerAddressId!!,position)
            }
            dismiss()
        }




        return rootView
    }
}
