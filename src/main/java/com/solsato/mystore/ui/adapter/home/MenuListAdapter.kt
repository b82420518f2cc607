/*
 * Shows menu entries as a name plus an icon loaded through GlideApp, and reports taps to a
 * GetSelectedMenu listener with the menu id and row position. The menu list is taken at
 * construction, and addMenus swaps its contents in place. Bind reads each item directly, so
 * nothing else is kept per row.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.MenusItem
import com.solsato.mystore.utils.glide.GlideApp

class MenuListAdapter : RecyclerView.Adapter<MenuListAdapter.DataViewHolder> {

    private var TAG = "mystore"
    private var context: Context? = null
    /**
     * Because this is lateinit, getItemCount throws UninitializedPropertyAccessException when the
     * no-argument constructor was used.
     */
    private lateinit var menus: ArrayList<MenusItem>
    private lateinit var getSelectedMenu: GetSelectedMenu

    constructor()
    constructor(
            context: Context, menus: ArrayList<MenusItem>, getSelectedMenu: GetSelectedMenu
    ) {
        this.context = context
        this.menus = menus
        this.getSelectedMenu = getSelectedMenu
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(
                                R.layout.item_menu_list,
                                parent,
                                false
                        )
        )
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(menus[position])
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(menu: MenusItem) {
            itemView.findViewById<TextView>(R.id.lbl_product_name).text =
                    menu.name

            // The placeholder shows while loading, and the same drawable shows if loading fails.
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk.
            GlideApp.with(itemView.context)
                .load(menu.icon_image)
                .error(R.drawable.ic_place_holder)
                .placeholder(R.drawable.ic_place_holder)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))

                    .into(itemView.findViewById<ImageView>(R.id.img_circle_rounded))

            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects the row's current place in
                // the adapter.
                getSelectedMenu.getSelectedMenu(menu.id, adapterPosition)
            }

        }
    }

    /**
     * Replaces the contents of the list instance given to the constructor.
     */
    fun addMenus(menus: List<MenusItem>) {
        this.menus.clear()
        this.menus.addAll(menus)
    }
}
