/*
 * Lists colour options as buttons in RecyclerView rows. Each bind sets the label, dims and
 * disables unavailable options, and styles the option whose value exactly matches
 * selectedColorValue differently from the others. The secondary constructor sets the lateinit
 * context and list and stores the GetSelectedColor callback. addColorList swaps the list's
 * contents in place.
 */
package com.solsato.mystore.ui.adapter.productdetail

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem

class ColorAdapter() : RecyclerView.Adapter<ColorAdapter.DataViewHolder>() {

    private var selectedColorValue:String =""
    private  lateinit var getColorValue: ColorAdapter.GetSelectedColor
    private var selectedProductKey:String =""
    private lateinit var context : Context
    private lateinit var colorList:ArrayList<OptionsItem>
    var selectedPosition = -1
    var selectedOptionMap= HashMap<String, String>()
    private var excetingColor:String =""
    private var selectedColorKey:String =""
    var selectedColor= HashMap<String, String>()
    var existingColor= HashMap<String, String>()

    /**
     * This constructor is the one that initialises the lateinit fields. Building the adapter with
     * the no-argument constructor leaves them unset, and getItemCount would then throw.
     */
    constructor( context: Context, colorList: ArrayList<OptionsItem>,getColorValue: GetSelectedColor ) : this() {
        this.context = context
        this.colorList = colorList
        selectedColorValue = selectedColorValue
        this.getColorValue= getColorValue
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.activity_color_list,
            parent, false
        )
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(colorList[position])

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        init {
            itemView.setOnClickListener(View.OnClickListener {  })
        }

    }



    /**
     * An inner class, so bind compares the item with the adapter's selected colour.
     */
    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        fun bind(colorList: OptionsItem){
            itemView.findViewById<Button>(R.id.color_list).text=colorList.label
            // unavailable options are dimmed and cannot be picked
            if (!colorList.is_available!!){
                itemView.findViewById<Button>(R.id.color_list).alpha = 0.5F
                itemView.findViewById<Button>(R.id.color_list).isClickable = false
                itemView.findViewById<Button>(R.id.color_list).isEnabled = false
            } else {
                itemView.findViewById<Button>(R.id.color_list).alpha = 1F
                itemView.findViewById<Button>(R.id.color_list).isClickable = true
                itemView.findViewById<Button>(R.id.color_list).isEnabled = true
            }
            // A null or empty value skips the styling below, so the button keeps whatever
            // background and text colour it already had from an earlier bind.
            if (!TextUtils.isEmpty(colorList.value)) {
                // The comparison is case-sensitive, so a value "Red" does not match a selected
                // "red" and gets the unselected style.
                if (colorList.value.equals(selectedColorValue, ignoreCase = false)) {
                    itemView.findViewById<Button>(R.id.color_list).setBackgroundResource(
                        R.drawable.blue_border_bg)
                    itemView.findViewById<Button>(R.id.color_list).setTextColor(Color.parseColor("#13abb9"))
                } else {
                    itemView.findViewById<Button>(R.id.color_list).setBackgroundResource(
                        R.drawable.blueberry_border_bg)
                    itemView.findViewById<Button>(R.id.color_list).setTextColor(Color.parseColor("#23253e"))
                }
            }

        }

    }

    /**
     * The adapter keeps the instance passed to the constructor in getColorValue. Its method takes
     * a selected key and a selected colour.
     */
    interface GetSelectedColor{
        fun  getSelectedColor(selectedKey: String ,selectedColor:String)
    }

    /**
     * The list held since construction is cleared and refilled in place rather than replaced.
     */
    fun addColorList(colorList: List<OptionsItem>) {
        this.colorList?.clear()
        this.colorList?.addAll(colorList)


    }

    fun getSkuSelected(existingColor: HashMap<String, String>, configrableid: String) {

    }


}
