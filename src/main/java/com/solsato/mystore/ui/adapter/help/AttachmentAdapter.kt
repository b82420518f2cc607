/*
 * Lists attachment path strings by name, each row with a delete icon. A delete tap only reports
 * the row's position through the DeleteFileList callback, and removing the entry and refreshing
 * the list are left to that callback's owner. addAddressList replaces the rows in place in the
 * list the constructor received.
 */
package com.solsato.mystore.ui.adapter.help

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.databinding.ItemAttachmentListBinding

import java.util.ArrayList

class AttachmentAdapter() : RecyclerView.Adapter<AttachmentAdapter.DataViewHolder>() {
    private var TAG = "mystore"
    private  var pathList: ArrayList<String>? = null
    private lateinit var context: Context
    private lateinit var deletFileList : DeleteFileList
    private lateinit var fragmentManager: FragmentManager
    /**
     * Only this constructor sets the list, callback and other fields that counting, binding and
     * delete taps rely on.
     */
    constructor(context : Context, pathList: ArrayList<String>, deletFileList: DeleteFileList, fragmentManager: FragmentManager) : this() {
        this.context=context
        this.pathList = pathList
        this.deletFileList =deletFileList
        this.fragmentManager=fragmentManager
    }

    fun addAddressList(addressList: List<String>) {
        // Clears and refills the list object handed to the constructor, so its owner sees the new
        // contents too.
        pathList!!.clear()
        pathList!!.addAll(addressList)
        notifyDataSetChanged()
    }
    inner class DataViewHolder(private val binding: ItemAttachmentListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.fileName.text = item

            binding.ivDelete.setOnClickListener {

                // The position is read when tapped, not at bind time, so it follows later shifts
                // in the list.
                deletFileList.deleteList(bindingAdapterPosition)
            }



        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ItemAttachmentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pathList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val user = pathList!![position]
        holder.bind(user)
    }
}
