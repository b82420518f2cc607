/*
 * Shows storage options as tappable labels in a RecyclerView and reports taps to the host through
 * GetSelectedStorage. Each bind writes the option's label, dims and disables unavailable options,
 * and colors the text by comparing the option's value with selectedStorageValue. Tapping an
 * enabled row whose value is non-null calls the callback, and the adapter leaves its own selection
 * state unchanged. The list, context and callback are lateinit and are set only by the secondary
 * constructor, so that constructor must be used before the adapter is attached.
 */
package com.solsato.mystore.ui.adapter.productdetail

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem

class StorageAdapter() : RecyclerView.Adapter<StorageAdapter.DataViewHolder>() {
    private lateinit var storageList: ArrayList<OptionsItem>
    private var selectedStorageValue: String = ""
    private lateinit var context:Context
    private var selectedStorageProductKey:String = ""
    private lateinit var getStorageValue: GetSelectedStorage

    interface GetSelectedStorage{
        fun getSelectedStorage(selectedStorageKey:String,selectedStorage:String)
    }
    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes made through
     * addStorageList also show in the caller's list.
     */
    constructor(context: Context, storageList: ArrayList<OptionsItem>,getStorageValue: GetSelectedStorage) : this() {
        this.context = context
        this.storageList = storageList
        this.selectedStorageValue = selectedStorageValue
        this.getStorageValue = getStorageValue
    }

    var selectedStoragePosition: Int = RecyclerView.NO_POSITION
    var selectedStorageOptionMap: HashMap<String, String> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.activity_storage_list,parent,false)
        return DataViewHolder(v)
    }

    override fun getItemCount(): Int {
       return storageList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val data = storageList[position]
        holder?.bind(data)
        // The listener reads the list at the position captured during this bind and passes its
        // value with a fixed key, so a null value makes the tap do nothing.
        holder.storagelabel.setOnClickListener {
            if (storageList[position].value != null) {
                getStorageValue.getSelectedStorage("239",storageList[position].value!!)
            }
        }
    }
    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var storagelabel: TextView = itemView.findViewById(R.id.storage) as TextView
        fun bind(storageList: OptionsItem){
            itemView.apply {
                storagelabel.text = storageList.label

                   // Unavailable options are dimmed and cannot be selected
                   if (!storageList.is_available!!){
                        storagelabel.alpha = 0.5f
                       storagelabel.isClickable = false
                       storagelabel.isEnabled = false
                   } else {
                       // Both branches set all three properties because rows are recycled, so a
                       // view reused from an unavailable option is restored.
                       storagelabel.alpha = 1f
                       storagelabel.isClickable = true
                       storagelabel.isEnabled = true
                   }

                if(!TextUtils.isEmpty(storageList.value)){
                    // The match is case-sensitive, so a value of "64GB" is not highlighted when
                    // the selected value is "64gb".
                    if (storageList.value.equals(selectedStorageValue, false)) {
                        storagelabel.setTextColor(Color.parseColor("#13abb9"))
                    } else {
                        storagelabel.setTextColor(Color.parseColor("#23253e"))
                    }
                }

            }
        }
    }

     /**
      * Clears and refills the existing list in place instead of replacing the reference.
      */
     fun addStorageList(storageList: List<OptionsItem>){
         with(this.storageList){
             clear()
             addAll(storageList)
}

    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init{
            itemView.setOnClickListener {

            }
        }

    }
    }
