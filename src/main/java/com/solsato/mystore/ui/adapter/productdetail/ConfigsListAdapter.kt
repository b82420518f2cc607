/*
 * Shows one row per product configuration, with its label and a nested horizontal list of that
 * configuration's options built by ProductDetailColorSizeAdapter. defaultConfigOptions is read as
 * a Gson LinkedTreeMap from configuration id to default option value. Each bind looks up the row's
 * default and passes it to the nested adapter, with this adapter as its GetSkuValue callback. When
 * an option is picked, getSkuValue gathers the other configurations' defaults and hands both maps
 * to GetSelectedProduct.
 */
package com.solsato.mystore.ui.adapter.productdetail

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

class ConfigsListAdapter: RecyclerView.Adapter<ConfigsListAdapter.ViewHolder>, GetSkuValue {

    lateinit var context : Context ;
    private var configList: List<ColorSizePojo>? = null
    /**
     * Must be a LinkedTreeMap at runtime, because onBindViewHolder and getSkuValue cast it; its
     * values are cast to String.
     */
    lateinit var defaultConfigOptions : Any;
    private lateinit var getSelectedProduct: GetSelectedProduct ;
    /**
     * Holds only the nested adapter from the latest bind, and each bind overwrites it.
     */
    private var productDetailColorAdapter:ProductDetailColorSizeAdapter?=null;
    var deafaultSelection: String = ""
    var existingOptionMap:HashMap<String,String> = HashMap();

    constructor(context : Context, configList: List<ColorSizePojo>, default_config_options : Any,getSelectedProduct: GetSelectedProduct) : super(){
        this.context = context;
        this.configList = configList;
        this.defaultConfigOptions = default_config_options;
        this.getSelectedProduct = getSelectedProduct;
    }

    constructor(){}

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        lateinit var tvTitle: TextView
        lateinit var recyclerView: RecyclerView

        init {
            tvTitle = itemView.findViewById(R.id.tvTitle);
            recyclerView = itemView.findViewById(R.id.optionsRecyclerview);
        }
    }

    override fun getItemCount(): Int {
        return configList?.size ?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Refreshed from the parent so nested adapters are built with the RecyclerView's own
        // context.
        context = parent.context
        val ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_view_config_list,parent,false))
        return ViewHolder

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.text = configList!!.get(position).label
        // Reset on every bind so one row's default cannot carry over to a row that has none.
        deafaultSelection = ""
        // Take the default option value for this config row, if one is given
        for ((k, v) in defaultConfigOptions as LinkedTreeMap<*, *>) {
            // Map keys come out as Any, so this is plain equality against the row's configuration
            // id.
            if(k == configList!!.get(position).id!!){
                deafaultSelection = v as String
                break;
            }
        }
        if(configList!!.get(position).options.size>0){
            // Passing this as the GetSkuValue callback routes option picks back into getSkuValue.
            productDetailColorAdapter= ProductDetailColorSizeAdapter(context,configList!!.get(position).options,configList!!.get(position).id!!,deafaultSelection,this)
            // One span in horizontal orientation gives a single row of options that scrolls
            // sideways.
            holder.recyclerView.layoutManager = GridLayoutManager(holder.recyclerView.context, 1, GridLayoutManager.HORIZONTAL, false)
            holder.recyclerView.adapter=productDetailColorAdapter
            holder.recyclerView.setHasFixedSize(true)
        }

    }

    /**
     * Example: with defaults {a=1, b=2} and selectedKey a, existingOptionMap becomes {b=2}. It is
     * rebuilt from scratch on each call, so earlier results never linger.
     */
    override fun getSkuValue(selectedKey: String, selectedOptionMap: HashMap<String,String>) {
        existingOptionMap = HashMap()
        for ((k, v) in defaultConfigOptions as LinkedTreeMap<*, *>) {
            if(k as String != selectedKey){
                existingOptionMap.put(k, v as String)
            }
        }
        getSelectedProduct.getSelectedProduct(selectedOptionMap,existingOptionMap);

    }
}
