/*
 * Lists saved search suggestion strings and reports a tapped one to a delegate. The context, list
 * and delegate are set only by the three-argument constructor; the no-argument one leaves them
 * null. addSuggestedListList replaces the contents of the list held since construction and redraws
 * it, and each row's click passes its own string to searchSubmit.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.databinding.ItemLocalSuggestedSearchListBinding

class SearchLocalSuggestionsAdapter : RecyclerView.Adapter<SearchLocalSuggestionsAdapter.DataViewHolder> {
    private val TAG = "SearchSuggestionsAdapte"
    private var context: Context? = null
    private var searchList: ArrayList<String>? = null
    private var deligate: SearchSuggestionLocalDeligate? = null

    constructor()

    constructor(
        context: Context,
        searchList: ArrayList<String>,
        deligate: SearchSuggestionLocalDeligate
    ) {
        this.context = context
        this.searchList = searchList
        this.deligate = deligate
    }

    /**
     * Needs the list from the three-argument constructor. A null argument leaves the list empty,
     * so null clears all suggestions; otherwise the new strings are copied into the existing list.
     */
    fun addSuggestedListList(searchList: ArrayList<String>?) {
        this.searchList!!.clear()
        if (searchList != null) {
            this.searchList!!.addAll(searchList)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val itemBinding = ItemLocalSuggestedSearchListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DataViewHolder(itemBinding)
    }

    /**
     * Returns 0 both when the list was never set and when it is empty.
     */
    override fun getItemCount(): Int {
        return if (searchList != null && !searchList!!.isEmpty()) {
            searchList!!.size
        } else 0
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        if (searchList != null) {
            val searchItem = searchList!![position]
            holder.bind(searchItem)
        }
    }

    inner class DataViewHolder(private val binding: ItemLocalSuggestedSearchListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the view visible on every bind, so a recycled row always shows its text.
         */
        fun bind(searchItem: String) {
            binding.tvSearchSuggestion.visibility = View.VISIBLE
            binding.tvSearchSuggestion.text = searchItem
            // The delegate is nullable here, so a tap does nothing when it was never set.
            binding.tvSearchSuggestion.setOnClickListener { view ->
                deligate?.searchSubmit(searchItem)
            }
        }
    }


    interface SearchSuggestionLocalDeligate {
        fun searchSubmit(searchText: String)
    }
}
