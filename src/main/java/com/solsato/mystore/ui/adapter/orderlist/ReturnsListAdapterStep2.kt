/*
 * Shows returnable products in a RecyclerView. Each row has product details, five spinners (serial
 * number, box condition, return type, reason, preferred time) and a checkbox. addReturnsList fills
 * the rows, and bind builds each row's option lists from the product's serials and optionList.
 * Spinner listeners write into selected* fields that all rows share. updateValues packs those
 * fields into a Serials and hands it to OnclickInterface. Apart from the serial spinner, only the
 * row whose position equals selectedCheckboxPosition forwards changes. The checkbox keeps a single
 * checked row. Build the adapter with the three-argument constructor and call addReturnsList
 * before any row is bound.
 */
package com.solsato.mystore.ui.adapter.orderlist

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ItemReturnsList2Binding
import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.BoxOptionsDTO
import com.solsato.mystore.network.model.takamol.OrderDetails.SelectedOptions
import com.solsato.mystore.network.model.takamol.ReasonOptionsDTO
import com.solsato.mystore.network.model.takamol.ReturnTypeOptionDTO
import com.solsato.mystore.network.model.takamol.Serials
import com.solsato.mystore.network.model.takamol.eds.ItemDetail
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.network.model.takamol.eds.ReturnAndReplacementBuilder
import com.solsato.mystore.utils.glide.GlideApp

/**
 * The empty primary constructor leaves context and mInterface uninitialised. Only the secondary
 * constructor sets them, so an adapter built without it throws on its first bind or selection.
 */
class ReturnsListAdapterStep2() :
    RecyclerView.Adapter<ReturnsListAdapterStep2.DataViewHolder>() {
    /**
     * Must be non-null, since getItemCount and addReturnsList use !!. It is the same ArrayList the
     * caller passed in, so addReturnsList changes the caller's list too.
     */
    private var returnsList: ArrayList<Product>? = null
    private lateinit var context: Context
    /**
     * Payload for a partial rebind. When the checked row moves elsewhere, the old row gets this
     * value and is only unchecked, not rebuilt.
     */
    private val PAYLOAD_UPDATE_CHECKBOX_STATE = 1
    private var TAG = "mystore"
    /**
     * Set only by addReturnsList. A row bound before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var body: Body
    private var selectionList: ArrayList<ItemDetail> = ArrayList<ItemDetail>()
    /**
     * Starts at 0, so the first row counts as checked and forwards its spinner changes before the
     * user taps any checkbox.
     */
    private var selectedCheckboxPosition: Int = 0
    /**
     * This field and the four below are shared by every row. Each bind overwrites them with that
     * row's first options, so until a listener fires they hold the values of the last row bound.
     */
    private var selectedSerialNumber: String? = null
    /**
     * Set with toString(), so a null uuid is stored as the text "null".
     */
    var selectedBoxType: String = ""
    var selectedReturnType: String = ""
    private var selectedReasonsCode: String? = null
    private var selectedTime: String? = null

    private var builder: ReturnAndReplacementBuilder? = null
    private lateinit var mInterface: OnclickInterface
    private var isSpinnerListenerEnabled = true

    constructor(
        context: Context,
        returnsList: ArrayList<Product>,
        mInterface: OnclickInterface
    ) : this() {
        this.context = context
        this.returnsList = returnsList
        this.mInterface = mInterface
    }

    /**
     * Receives the Serials built from the current selections and the adapter position of the row
     * that produced it.
     */
    interface OnclickInterface {
        fun sendSerialDTO(serials: Serials, bindingAdapterPosition: Int)
    }

    /**
     * Builds SelectedOptions from the shared selections and finds the reservation and permission
     * for selectedSerialNumber in masterList. The argument s is only logged.
     */
    private fun updateValues(
        masterList: ArrayList<Serials>, position: Int, s: String
    ) {

        Log.d(TAG, "updateValues: ++++$s")

        val boxOptionslistDTO = SelectedOptions()
        boxOptionslistDTO.boxConditionUuid = selectedBoxType
        boxOptionslistDTO.reasonUuid = selectedReasonsCode
        boxOptionslistDTO.returnTypeUuid = selectedReturnType
        boxOptionslistDTO.preferredTimeSlot = selectedTime

        // If no serial matches, these defaults are sent as they are: an empty reservation uuid and
        // returnAllowed false.
        var resuuid: String? = ""
        var returnallowed: Boolean? = false


        // The loop never stops early, so when a serial number appears twice the later entry wins.
        // Example: A(r1, true) and B(r2, false) with B selected gives r2 and false.
        for (i in 0 until masterList.size) {
            if (masterList[i].serialNumber == selectedSerialNumber) {
                resuuid = masterList[i].reservationUuid
                returnallowed = masterList[i].returnAllowed
            }
        }

        Log.d(TAG, "selectedBoxType " + selectedBoxType)
        Log.d(TAG, "selectedReasonsCode " + selectedReasonsCode)
        Log.d(TAG, "selectedReturnType " + selectedReturnType)
        Log.d(TAG, "selectedTime " + selectedTime)
        Log.d(TAG, "reservationUUID " + resuuid)
        Log.d(TAG, "returnallowed " + returnallowed)
        Log.d(TAG, "selectedSerialNumber " + selectedSerialNumber)

        // The arguments are positional: options, reservation uuid, return permission and the
        // selected serial number.
        val serialNumber =
            Serials(null, boxOptionslistDTO, resuuid, returnallowed, selectedSerialNumber)

        // Notify the listener about the change
        mInterface.sendSerialDTO(serialNumber, position)

    }

    /**
     * Moves all five spinners back to their first entry, with animation.
     */
    private fun loadDefaultValues(
        spSerialNumber: AppCompatSpinner,
        spBoxCondition: AppCompatSpinner,
        spReturnType: AppCompatSpinner,
        spPrefferedTime: AppCompatSpinner,
        spReturnReason: AppCompatSpinner
    ) {
        spSerialNumber.setSelection(0, true)
        spBoxCondition.setSelection(0, true)
        spReturnType.setSelection(0, true)
        spPrefferedTime.setSelection(0, true)
        spReturnReason.setSelection(0, true)
    }

    /**
     * Sets the serial spinner's adapter and default selection. The spinner lists only
     * return-allowed serials, while serialNumberMasterList keeps every serial.
     */
    private fun loadSerialNumberAdapter(
        serialNumberList: List<String?>,
        serialNumbersList: List<Serials>,
        spSerialNumber: AppCompatSpinner?,
        serialNumberMasterList: ArrayList<Serials>,
        position: Int
    ) {

        val adapter =
            ArrayAdapter(
                context,
                android.R.layout.simple_list_item_1,
                serialNumberList
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spSerialNumber?.adapter = adapter

        // Defaults to the first allowed serial. If the product has no return-allowed serial, this
        // index throws IndexOutOfBoundsException.
        selectedSerialNumber = serialNumberList[0]

        // Unlike the other spinners, this listener is not gated by the checked row.
        spSerialNumber?.onItemSelectedListener = object :

            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position1: Int,
                id: Long
            ) {
                // position1 indexes the filtered label list. updateValues then matches by serial
                // text, so the filtering cannot misalign the lookup.
                selectedSerialNumber = serialNumberList[position1]

                // position is the row's bindingAdapterPosition captured at bind time, not the
                // spinner index.
                updateValues(
                    serialNumberMasterList, position, "serialNumber"
                )

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Only sets the default box condition, the uuid of the first option. A null list yields "null"
     * and an empty list throws.
     */
    private fun loadBoxAdapter(
        boxConditionList: List<String?>,
        boxConditionListDTO: List<BoxOptionsDTO?>?,
        spBoxCondition: AppCompatSpinner,
        reasonsMasterList: ArrayList<ReasonOptionsDTO>,
        reasonsList: List<String?>
    ) {

        selectedBoxType = boxConditionListDTO?.get(0)?.boxConditionUuid.toString()

    }

    /**
     * Only sets the default return type, the uuid of the first option, with the same null and
     * empty behaviour as loadBoxAdapter.
     */
    private fun loadReturnAdapter(
        returnTypeListDTO: List<String?>,
        returnTypeListDTO1: List<ReturnTypeOptionDTO?>?,
        spReturnReason: AppCompatSpinner,
        reasonsMasterList: ArrayList<ReasonOptionsDTO>,
        reasonsList: List<String?>
    ) {

        selectedReturnType = returnTypeListDTO1?.get(0)?.returnTypeUuid.toString()

    }


    /**
     * Replaces the rows in place, stores the new body and redraws everything.
     * selectedCheckboxPosition is not reset, so the checked index carries over to the new list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addReturnsList(returnsList: List<Product>, body: Body) {
        this.returnsList!!.clear()
        this.returnsList!!.addAll(returnsList)
        this.body = body
        selectionList?.clear()
        notifyDataSetChanged()

    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DataViewHolder {
        val binding =
            ItemReturnsList2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    /**
     * Throws if returnsList is null, which only happens when the primary constructor is used
     * alone.
     */
    override fun getItemCount() = returnsList!!.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        returnsList?.let {
            val product = it[position]
            product?.let { returnItem ->
                holder.bind(returnItem, body)
            }
        }

    }

    /**
     * Partial bind. A payload of 1 only clears the checkbox and keeps the row's spinners, and
     * other payloads do nothing. With no payloads, super falls through to the full bind.
     */
    override fun onBindViewHolder(
        holder: DataViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        if (payloads.isNotEmpty()) {
            if (payloads[0] == PAYLOAD_UPDATE_CHECKBOX_STATE) {
                // The checkbox listener ignores unchecked states, so this does not re-enter the
                // selection logic.
                holder.checkBox.isChecked = false
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class DataViewHolder(private val binding: ItemReturnsList2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposed so the payload bind can uncheck this row without a full rebind.
         */
        val checkBox: CheckBox = binding.returnSelectionCheckbox

        /**
         * Fills the row and builds every spinner from returnItem. It runs again on each full
         * rebind, which resets the shared selections to this row's first options.
         */
        @SuppressLint("SetTextI18n")
        fun bind(returnItem: Product, body: Body) {
            binding.apply {
                tvProductName.text = returnItem.name
                tvManufacturer.text = returnItem.manufacturer
                tvQuantity.text = "Quantity: ${returnItem.qty}"
                price.text =
                    "${returnItem.currencyCode} ${returnItem.amountWithTax}"


                // Shows the placeholder while loading and on failure, and caches both original and
                // transformed images on disk.
                GlideApp.with(context).load(returnItem.thumbImage)
                    .error(R.drawable.ic_place_holder).placeholder(R.drawable.ic_place_holder)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivProduct)


            }


            // These lists are new on every bind. The spinner adapters keep references to them, and
            // listeners later refill reasonsList in place.
            val serialNumberList: ArrayList<String?> = arrayListOf()
            val serialNumberMasterList: ArrayList<Serials> = arrayListOf()
            val boxConditionList: ArrayList<String?> = arrayListOf()
            val boxConditionMasterList: ArrayList<BoxOptionsDTO> = arrayListOf()
            val returnTypeList: ArrayList<String?> = arrayListOf()
            val returnTypeMasterList: ArrayList<ReturnTypeOptionDTO> = arrayListOf()
            val prefferedTimeList: ArrayList<String?> = arrayListOf()
            val reasonsList: ArrayList<String?> = arrayListOf()
            val reasonsMasterList: ArrayList<ReasonOptionsDTO> = arrayListOf()
            var returnTypeListDTO: String?

            for (i in returnItem.serials?.indices!!) {
                // serials must be non-null, because indices!! on the loop above throws otherwise.
                val serialNum = returnItem.serials?.get(i)?.serialNumber
                val reservationUUID = returnItem.serials?.get(i)?.reservationUuid
                val returnallowed = returnItem.serials?.get(i)?.returnAllowed

                // Only serials that allow returns reach the spinner.
                if (returnallowed == true) {
                    serialNumberList.add(serialNum)
                }

                val serial = i
                // i always equals the current size here, so add(i, ...) appends and entry i
                // matches serial i.
                serialNumberMasterList.add(
                    serial,
                    Serials(null, null, reservationUUID, returnallowed, serialNum)
                )
            }

            loadSerialNumberAdapter(
                serialNumberList,
                returnItem.serials!!,
                binding.spSerialNumber,
                serialNumberMasterList,
                bindingAdapterPosition
            )

            // Throws if the product has no option list.
            val optionlist = returnItem.optionList!!

            val boxOptionsDTOs = optionlist.boxOptionsDTOs

            // Labels and DTOs are added in the same order, so spinner index n maps to
            // boxConditionMasterList[n].
            for (boxoption in boxOptionsDTOs.indices) {
                val boxOptionslistDTO = optionlist.boxOptionsDTOs[boxoption].boxConditionUuid
                val boxOptionList = optionlist.boxOptionsDTOs[boxoption].value


                boxConditionList.add(boxOptionList)
                boxConditionMasterList.add(
                    boxoption, BoxOptionsDTO(boxOptionslistDTO, boxOptionList)
                )

            }

            // Options with a null value are skipped. While every value is non-null, index n holds
            // option n in both lists.
            for (returnoption in 0 until optionlist.returnTypeOptionDTOs.size) {
                returnTypeListDTO =
                    optionlist.returnTypeOptionDTOs[returnoption]?.returnTypeUuid

                val returnTypeValue = optionlist.returnTypeOptionDTOs[returnoption]?.value

                returnTypeValue?.let {
                    val returnTypeOptionDTO =
                        ReturnTypeOptionDTO(returnTypeListDTO ?: "null", returnTypeValue)
                    returnTypeList.add(returnTypeValue)
                    returnTypeMasterList.add(returnoption, returnTypeOptionDTO)
                }
            }

            // Preferred times keep only their labels. Their text itself becomes selectedTime.
            for (returnoption in 0 until optionlist.preferredTimeOptionDTOs.size) {
                val returnTypeListDTO1 = optionlist.preferredTimeOptionDTOs[returnoption].value

                prefferedTimeList.add(returnTypeListDTO1)
            }


            // reasonsMasterList keeps every reason with its allowed box conditions and return
            // types. reasonsList starts with all the labels and is later filtered in place.
            for (reasonoption in optionlist.reasonOptionsDTOs.indices) {

                val returnTypeUuidsss = optionlist.reasonOptionsDTOs[reasonoption].returnTypeUuids
                val reasonUUID = optionlist.reasonOptionsDTOs[reasonoption].reasonUuid
                val returnreasondesc = optionlist.reasonOptionsDTOs[reasonoption].value
                val returnBoxConditionUuids =
                    optionlist.reasonOptionsDTOs[reasonoption].boxConditionUuids

                reasonsList.add(returnreasondesc)
                reasonsMasterList.add(
                    reasonoption,
                    ReasonOptionsDTO(
                        returnBoxConditionUuids, reasonUUID, returnTypeUuidsss, returnreasondesc
                    )
                )
            }

            // Sets the default selectedBoxType from the first box option.
            loadBoxAdapter(
                boxConditionList,
                boxOptionsDTOs,
                binding.spBoxCondition,
                reasonsMasterList,
                reasonsList
            )

            val returnTypeListDTOs = optionlist.returnTypeOptionDTOs

            // Sets the default selectedReturnType from the first return type option.
            loadReturnAdapter(
                returnTypeList,
                returnTypeListDTOs,
                binding.spReturnReason,
                reasonsMasterList,
                reasonsList
            )


            // The box spinner shows the box condition labels.
            val boxAdapter = ArrayAdapter(
                context, android.R.layout.simple_list_item_1, boxConditionList
            )

            boxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spBoxCondition.adapter = boxAdapter

            binding.spBoxCondition.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position2: Int,
                    id: Long
                ) {
                    // Only the checked row may change the shared selections. If row 2 is checked,
                    // a change on row 0's spinner is ignored.
                    if (bindingAdapterPosition == selectedCheckboxPosition) {

                        // position2 indexes boxConditionMasterList, which follows the same order
                        // as the labels.
                        selectedBoxType = boxConditionMasterList[position2].boxConditionUuid

                        val filterList: ArrayList<ReasonOptionsDTO> = arrayListOf()

                        // Keeps the reasons that allow both the selected box and the selected
                        // return type. Example: with box b1 and type t2, a reason with boxes [b1,
                        // b3] and types [t2] stays, but one with types [t1] is dropped.
                        for (filter in reasonsMasterList) {
                            if (filter.boxConditionUuids?.contains(selectedBoxType.toString()) == true && filter.returnTypeUuids?.contains(
                                    selectedReturnType.toString()
                                ) == true
                            ) {
                                filterList.add(filter)
                            }
                        }
                        // reasonsList is the same list object that backs the spReturnType adapter,
                        // so it is cleared and refilled rather than replaced.
                        if (!reasonsList.isEmpty()) reasonsList.clear()

                        for (filter in filterList) {
                            reasonsList.add(filter.value)
                        }
                        updateValues(
                            serialNumberMasterList,
                            bindingAdapterPosition,
                            "box"
                        )
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }


            // spReturnReason displays the return type labels, and its selection sets
            // selectedReturnType.
            val returnReasonAdapter =
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    returnTypeList
                )

            returnReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spReturnReason.adapter = returnReasonAdapter



            binding.spReturnReason.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position1: Int,
                    id: Long
                ) {

                    if (bindingAdapterPosition == selectedCheckboxPosition) {
                        // position1 indexes returnTypeMasterList. The reason filter below then
                        // runs with the new return type and the current box.
                        selectedReturnType = returnTypeMasterList[position1].returnTypeUuid

                        val filterList: ArrayList<ReasonOptionsDTO> = arrayListOf()

                        for (filter in reasonsMasterList) {
                            if (filter.boxConditionUuids?.contains(selectedBoxType.toString()) == true && filter.returnTypeUuids?.contains(
                                    selectedReturnType.toString()
                                ) == true
                            ) {
                                filterList.add(filter)
                            }
                        }
                        if (!reasonsList.isEmpty()) reasonsList.clear()

                        for (filter in filterList) {
                            reasonsList.add(filter.value)
                        }

                        updateValues(
                            serialNumberMasterList,
                            bindingAdapterPosition,
                            "reasonlist"
                        )
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

            // spReturnType displays the reason labels from reasonsList, which starts unfiltered.
            val returnTypeAdapter =
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    reasonsList
                )

            returnTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spReturnType.adapter = returnTypeAdapter

            // Defaults to the first reason's uuid. A product with no reasons throws here.
            selectedReasonsCode = reasonsMasterList[0].reasonUuid



            binding.spReturnType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {

                    if (bindingAdapterPosition == selectedCheckboxPosition) {
                        // Reads the reason uuid at the chosen index from the unfiltered
                        // reasonsMasterList.
                        selectedReasonsCode = reasonsMasterList[position].reasonUuid

                        updateValues(
                            serialNumberMasterList,
                            bindingAdapterPosition,
                            "returntype"
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

            val prefferedTimeAdapter =
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    prefferedTimeList
                )

            prefferedTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spPrefferedTime.adapter = prefferedTimeAdapter
            // Defaults to the first time label. An empty list throws IndexOutOfBoundsException.
            selectedTime = prefferedTimeList[0]

            binding.spPrefferedTime.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position1: Int,
                    id: Long
                ) {
                    if (bindingAdapterPosition == selectedCheckboxPosition) {
                        // The chosen label text is sent as the preferred time slot.
                        selectedTime = prefferedTimeList[position1]

                        updateValues(
                            serialNumberMasterList,
                            bindingAdapterPosition,
                            "time"
                        )
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

            checkBox.apply {
                // To prevent unwanted triggers, remove any previous listener
                setOnCheckedChangeListener(null)

                // Set checkbox state based on the saved selected position
                isChecked = bindingAdapterPosition == selectedCheckboxPosition


                // Set new listener to trigger on check state change
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // If a different item is checked, uncheck the previously selected one
                        if (selectedCheckboxPosition != RecyclerView.NO_POSITION && selectedCheckboxPosition != bindingAdapterPosition) {
                            // Example: row 0 is checked and the user checks row 3.
                            // selectedCheckboxPosition becomes 3, row 0 gets payload 1 and is
                            // unchecked, and row 3 is scheduled for a full rebind.
                            val previousSelectedPosition = selectedCheckboxPosition
                            selectedCheckboxPosition =
                                bindingAdapterPosition  // Update to current selection

                            // Notify that the old item is no longer selected
                            notifyItemChanged(
                                previousSelectedPosition,
                                PAYLOAD_UPDATE_CHECKBOX_STATE
                            )
                            // The full rebind happens later and resets the shared selections to
                            // this row's first options.
                            notifyItemChanged(bindingAdapterPosition) // Update the current item

                            // Runs right away, so it sends whatever the shared fields hold at this
                            // moment, before the rebind above runs.
                            updateValues(
                                serialNumberMasterList,
                                bindingAdapterPosition,
                                "checkbox"
                            )
                        } else {
                            // If this item is newly selected
                            selectedCheckboxPosition = bindingAdapterPosition
                        }
                    }

                }
            }


        }
    }

    /**
     * Lets callers set isSpinnerListenerEnabled from outside the adapter.
     */
    fun updateSpinnerListenerStatus(enabled: Boolean) {
        isSpinnerListenerEnabled = enabled
    }


}
