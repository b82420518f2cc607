/*
 * Shows a list of addresses in a RecyclerView, one row per AddressItem, with the name, phone and
 * address text and a checked state taken from defaultShipping. The four-argument constructor
 * supplies the list, a DeleteAddress callback and the FragmentManager. The no-argument constructor
 * leaves the list null and the lateinit fields unset, so the adapter must be built with the full
 * one before use. Row taps report selection through the callback, and the option icon opens
 * BottomSheetAddressOption, which reports edit or delete through the same callback.
 */
package com.solsato.mystore.ui.adapter.addressList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.address.response.AddressItem
import kotlinx.android.synthetic.main.item_address_list.view.*

class AddressListAdapter() : RecyclerView.Adapter<AddressListAdapter.DataViewHolder>() {

    private val TAG = "mystore"
    private var context: Context? = null
    private var addressList: ArrayList<AddressItem>? = null
    private lateinit var deleteAddress: DeleteAddress
    private lateinit var fragmentManager: FragmentManager


    constructor(
        context: Context,
        addressList: ArrayList<AddressItem>,
        deleteAddress: DeleteAddress,
        fragmentManager: FragmentManager
    ) : this() {
        this.context = context
        this.addressList = addressList
        this.deleteAddress = deleteAddress
        this.fragmentManager = fragmentManager
    }

    // Empties and refills the list held since construction instead of replacing the reference, so
    // the caller's original list changes too; every row is then redrawn.
    fun addAddressList(addressList: List<AddressItem>) {
        this.addressList!!.clear()
        this.addressList!!.addAll(addressList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val holder = DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_address_list, parent, false)
        )
        return holder
    }

    override fun getItemCount(): Int = addressList!!.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val addressItem = addressList!![position]
        holder.bind(addressItem)
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(addressItem: AddressItem) {

            itemView.apply {
                // Example: firstname "Ann", lastname "Lee", telephone "555" gives "Ann Lee,555",
                // with no space after the comma.
                fullNameTv.text =
                    "${addressItem.firstname} ${addressItem.lastname}" + "," + addressItem.telephone
                addressTv.text = addressItem.fullAddress()
                ivAddress_bottom_sheet.setOnClickListener {
                    // adapterPosition is read when the icon is tapped, not when the row is bound,
                    // so it gives the row's place at that moment.
                    val bottomSheetAddressOption = BottomSheetAddressOption(
                        deleteAddress, addressItem,
                        adapterPosition
                    )
                    bottomSheetAddressOption.show(fragmentManager, "")
                }


                // Both branches are set because holders are reused; a recycled row would otherwise
                // keep the previous address's checked state.
                if (addressItem.defaultShipping){
                    address_item_container.isChecked = true
                }else{
                    address_item_container.isChecked = false
                }

                // The container and the card report the same selection, so a tap on either part of
                // the row selects it.
                address_item_container.setOnClickListener{
                    deleteAddress.getSelectedAddress(addressItem,adapterPosition)
                }
                card_itemaddress.setOnClickListener{
                    deleteAddress.getSelectedAddress(addressItem,adapterPosition)
                }

            }

        }

    }
}
