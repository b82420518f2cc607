/*
 * Shows MenusItem entries, each with its name and a Glide-loaded icon, and keeps one of them
 * marked as selected. selectedPosition is the shared state: a tap or setselectedPosition sets it,
 * reports the entry's id and position to the GetSelectedMenu callback, then calls
 * notifyDataSetChanged so every row rebinds and compares its own adapterPosition against it.
 */
package com.solsato.mystore.ui.adapter.browse

import android.content.Context
import android.graphics.Color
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

class BrowseMenuListAdapter : RecyclerView.Adapter<BrowseMenuListAdapter.DataViewHolder> {

    /**
     * Both lateinit fields are set only by the three-argument constructor; after the no-argument
     * one any use throws UninitializedPropertyAccessException.
     */
    private lateinit var menus: ArrayList<MenusItem>
    private var TAG = "mystore"
    private var context: Context? = null
    private lateinit var getSelectedMenu: GetSelectedMenu

    /**
     * Starts at 0, so the first entry is highlighted before any tap; -1 leaves every row plain.
     */
    var selectedPosition = 0

    constructor() : super()

    constructor(
        context: Context, menus: ArrayList<MenusItem>, getSelectedMenu: GetSelectedMenu
    ) : this() {
        this.context = context
        this.menus = menus
        this.getSelectedMenu = getSelectedMenu
    }

    /**
     * The position must lie in 0 until menus.size, since it indexes menus to find the id passed to
     * the callback; for example 2 reports menus[2].id with 2, then redraws so only row 2 is
     * highlighted.
     */
    fun setselectedPosition(position: Int) {
        this.selectedPosition = position
        getSelectedMenu.getSelectedMenu(menus[selectedPosition].id, selectedPosition)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_list_browse, parent, false)
        return DataViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val menu: MenusItem = menus.get(position)
        holder.bind(menu)
    }

    /**
     * Replaces the entries in place without notifying, so the list shown changes only after a
     * later redraw such as the one setselectedPosition triggers; selectedPosition keeps its value.
     */
    fun addMenus(menus: List<MenusItem>) {
        this.menus.clear()
        this.menus.addAll(menus)
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(menu: MenusItem) {

            itemView.apply {
                findViewById<TextView>(R.id.lbl_product_name).apply {
                    text = menu.name
                    GlideApp.with(itemView.context)
                        .load(menu.icon_image)
                        .error(R.drawable.ic_place_holder)
                        .placeholder(R.drawable.ic_place_holder)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(itemView.findViewById<ImageView>(R.id.img_product))
                }
                // Highlight the selected menu entry
                if (selectedPosition != -1) {

                    if (selectedPosition == adapterPosition) {
                        itemView.setBackgroundColor(Color.parseColor("#ebedf3"));
                        itemView.findViewById<TextView>(R.id.lbl_product_name)
                            .setTextColor(Color.parseColor("#4eaab8"));
                        itemView.findViewById<View>(R.id.left_line).visibility = View.VISIBLE
                    } else {

                        // Background, text color and line visibility are all reset because a
                        // recycled row may still carry the highlight from an earlier bind.
                        itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                        itemView.findViewById<TextView>(R.id.lbl_product_name)
                            .setTextColor(Color.parseColor("#282a42"));
                        itemView.findViewById<View>(R.id.left_line).visibility = View.GONE
                    }
                } else {

                    itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                    itemView.findViewById<TextView>(R.id.lbl_product_name)
                        .setTextColor(Color.parseColor("#282a42"));
                    itemView.findViewById<View>(R.id.left_line).visibility = View.GONE
                }

                // With selectedPosition 0, tapping row 3 sets it to 3, reports menus[3].id with 3,
                // and the full redraw turns row 0 back to plain while row 3 gets the highlight.
                itemView.setOnClickListener {
                    selectedPosition = adapterPosition
                    getSelectedMenu.getSelectedMenu(menu.id, adapterPosition)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
