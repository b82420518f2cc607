/*
 * Lists product configuration groups, each with a title and a nested horizontal list of its
 * options. addConfigList swaps in the groups together with a Gson-parsed map from group id to
 * default option value. Each bind looks up its group's default in that map and passes it, with the
 * options, to a new ConfigOptionsItemAdapter. The row's holder is that inner adapter's click
 * listener, and it relays the clicked option, its inner position and the group id to
 * ConfigSelectedListener.
 */
package com.solsato.mystore.ui.adapter.config

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem

class ConfigOptionsAdapter() :
    RecyclerView.Adapter<ConfigOptionsAdapter.DataViewHolder>() {
    private var configList: ArrayList<ColorSizePojo>? = null
    private lateinit var context: Context
    private var TAG = "mystore"
    private lateinit var configSelectedListener: ConfigSelectedListener
    private lateinit var configOptionsItemAdapter: ConfigOptionsItemAdapter
    /**
     * Must be set through addConfigList before any row binds, since bind casts it to LinkedTreeMap
     * and reading an unset lateinit throws.
     */
    private lateinit var defaultConfigOptions : Any
    var deafaultSelection: String = ""
    
    constructor(
        context: Context,
        configList: ArrayList<ColorSizePojo>,
        configSelectedListener: ConfigSelectedListener
    ) : this() {
        this.context = context
        this.configList = configList
        this.configSelectedListener = configSelectedListener
    }

    fun addConfigList(configs: List<ColorSizePojo>, defaultConfigOptions: Any) {
        this.configList!!.clear()
        this.configList!!.addAll(configs)
        notifyDataSetChanged()
        this.defaultConfigOptions = defaultConfigOptions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_config_list, parent, false)

        return DataViewHolder(v)
    }

    override fun getItemCount(): Int {
        return configList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(configList!!.get(position))
    }

    interface ConfigSelectedListener {
        fun configOptionSelected(
            optionsItem: OptionsItem,
            position: Int,
            selectedKey: String
        )
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ConfigOptionsItemAdapter.ConfigOptionsClickListener {
        fun bind(config: ColorSizePojo) {
            itemView.findViewById<TextView>(R.id.config_title).text = config.label!!
            // A new inner adapter is built on every bind, including rebinds of recycled rows, and
            // the shared field is overwritten each time.
            configOptionsItemAdapter = ConfigOptionsItemAdapter(context, arrayListOf(), this)
            itemView.findViewById<RecyclerView>(R.id.configRecyclerView).layoutManager =
                (GridLayoutManager(itemView.context, 1, GridLayoutManager.HORIZONTAL, false))
            itemView.findViewById<RecyclerView>(R.id.configRecyclerView).setHasFixedSize(true)
            itemView.findViewById<RecyclerView>(R.id.configRecyclerView).adapter =
                configOptionsItemAdapter
            // Pick the default option whose key matches this config's id
            deafaultSelection = ""
            // Stays an empty string when no key matches; because the field is shared across rows,
            // it holds the value from the latest bind.
            for((key,value) in (defaultConfigOptions as LinkedTreeMap<*, *>)){
                if (key == configList!![position].id!!){
                    deafaultSelection = value as String
                    break
                }
            }
            configOptionsItemAdapter.addConfigOptionsItemList((config.options), deafaultSelection)
        }

        override fun configOptionClick(optionsItem: OptionsItem, position: Int) {
            // adapterPosition finds this row's group, so the reported key is the id of the group
            // holding the tapped option, while position is the option's index in the inner list.
            configSelectedListener.configOptionSelected(optionsItem, position, configList!![adapterPosition].id!!)
        }

    }
}
