/*
 * Shows category menu items as rows with a name and an icon loaded through Glide. Tapping a row
 * sends the item's category uuid and current adapter position to the GetSelectedMenu callback
 * given at construction. submitList swaps in a new list and redraws every row.
 */
package com.solsato.mystore.ui.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ItemMenuListBinding
import com.solsato.mystore.network.model.takamol.MenuItem
import com.solsato.mystore.utils.glide.GlideApp

class MenuPagerAdapter(
    private val context: Context,
    private var menus: List<MenuItem>,
    private val getSelectedMenu: GetSelectedMenu
) : RecyclerView.Adapter<MenuPagerAdapter.DataViewHolder>() {

    inner class DataViewHolder(private val binding: ItemMenuListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: MenuItem) {
            binding.lblProductName.text = menu.categoryName
            // The placeholder shows while loading and the same drawable replaces a failed load;
            // DiskCacheStrategy.ALL caches both the downloaded and the transformed image on disk.
            GlideApp.with(context)
                .load(menu.iconUrl).error(R.drawable.ic_place_holder).placeholder(R.drawable.ic_place_holder)
                .apply( RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.imgCircleRounded)
            binding.root.setOnClickListener {
                // adapterPosition is read at click time, so it reflects the row's current position
                // rather than the one it had when bound.
                getSelectedMenu.getSelectedMenu(menu.categoryUuid, this.adapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val itemBinding = ItemMenuListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(menus[position])
    }

    interface GetSelectedMenu {
        fun getSelectedMenu(selectedMenu: String,position: Int)
    }

    /**
     * Stores the given list reference without copying it and redraws everything rather than
     * computing item changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<MenuItem>) {
        menus = newList
        notifyDataSetChanged()
    }
}
