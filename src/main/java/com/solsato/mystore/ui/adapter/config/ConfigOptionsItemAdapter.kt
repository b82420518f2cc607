/*
 * Shows option items as selectable chips, each labelled with its label. Until the user taps, the
 * item whose value equals the defaultSelection given to addConfigOptionsItemList gets the
 * highlighted blue-border style. After a tap, selectedPos holds the tapped row and highlighting
 * follows that row, with the default ignored. A tap on an available item updates selectedPos,
 * rebinds every row and passes the item and its position to the ConfigOptionsClickListener. The
 * list, context and listener are set only by the secondary constructor, and the other methods
 * dereference the list with !!, so the adapter must be built through that constructor.
 */
package com.solsato.mystore.ui.adapter.config

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import kotlinx.android.synthetic.main.item_filter_options_sub_list.view.*

/*
* this recycler view use for  show the Config data
* */
class ConfigOptionsItemAdapter() : RecyclerView.Adapter<ConfigOptionsItemAdapter.DataViewHolder>() {
    private lateinit var context: Context
    private var configList: ArrayList<OptionsItem>? = null
    private var TAG = "mystore"
    private lateinit var configOptionsClickListener: ConfigOptionsClickListener
    // A value of -1 means nothing has been tapped yet, so bind falls back to matching
    // defaultSelection; any other value is the adapter position of the tapped row.
    var selectedPos=-1
    private lateinit var defaultSelection: String

    constructor(
        context: Context,
        configList: ArrayList<OptionsItem>,
        configOptionsClickListener: ConfigOptionsClickListener
    ) :this()
    {
        this.context = context
        this.configList = configList
        this.configOptionsClickListener = configOptionsClickListener
    }

    // Clears and refills the same ArrayList object passed to the constructor, so the caller's list
    // changes too. Must run before rows bind, because defaultSelection is lateinit and is read
    // while selectedPos is -1.
    fun addConfigOptionsItemList(configs: List<OptionsItem>,defaultSelection: String){
        this.configList!!.clear()
        this.configList!!.addAll(configs)
        notifyDataSetChanged()
        // This is set after notifyDataSetChanged, which only schedules the rebind, so the value is
        // already in place when bind reads it.
        this.defaultSelection = defaultSelection
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_options_sub_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return configList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(configList!![position])
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(optionsItem: OptionsItem) {

            val itemView = itemView
            itemView.name.text = optionsItem.label

            // Default-selection branch. Example: the values are "S" and "M" and defaultSelection
            // is "M", with no tap. "M" gets the blue border. "S" gets the purple border if it is
            // available, or the black border with pale text if it is not.
            if (selectedPos == -1) {
                if(optionsItem.value == defaultSelection) {
                    itemView.main_container.setBackgroundResource(R.drawable.blue_border_bg)
                    itemView.name.setTextColor(
                        Color.parseColor("#13abb9")
                    )
                } else {
                    itemView.main_container.setBackgroundResource(R.drawable.purple_border_line_bg)
                    if (optionsItem.is_available!!){
                        itemView.name.setTextColor(
                            Color.parseColor("#6e368e")
                        )
                    } else {
                        itemView.main_container.setBackgroundResource(R.drawable.black_border_bg)
                        itemView.name.setTextColor(
                            Color.parseColor("#cbcbcb")
                        )
                    }
                }
            } else {
                // After a tap, only the row at selectedPos is highlighted. All other rows get the
                // black border, with a darker text colour if available and a paler one if not.
                if (selectedPos == adapterPosition) {
                    itemView.main_container.setBackgroundResource(R.drawable.blue_border_bg)
                    itemView.name.setTextColor(
                        Color.parseColor("#13abb9")
                    )
                } else {
                    itemView.main_container.setBackgroundResource(R.drawable.black_border_bg)
                    if (optionsItem.is_available!!){
                        itemView.name.setTextColor(
                            Color.parseColor("#23253e")
                        )
                    } else {
                        itemView.name.setTextColor(
                            Color.parseColor("#dfdfdf")
                        )
                    }
                }
            }

            // Taps on unavailable items do nothing. Rebinding every row lets the previously
            // highlighted row lose its style.
            itemView.main_container.setOnClickListener {
                if (optionsItem.is_available!!){
                    selectedPos = adapterPosition
                    notifyDataSetChanged()
                    configOptionsClickListener.configOptionClick(optionsItem, adapterPosition)
                }
            }
        }
    }

    interface ConfigOptionsClickListener {
        fun configOptionClick(optionsItem: OptionsItem, position: Int)
    }
}
