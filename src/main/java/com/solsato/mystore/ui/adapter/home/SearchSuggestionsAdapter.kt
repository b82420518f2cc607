/*
 * Feeds a RecyclerView with suggested search strings and passes a tapped suggestion to a callback.
 * The three-argument constructor sets the list and the delegate. addSuggestedListList replaces the
 * list contents and redraws the rows. Each bound row calls searchSubmit with its own text when
 * clicked.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.databinding.ItemSuggestedSearchListBinding

class SearchSuggestionsAdapter() : RecyclerView.Adapter<SearchSuggestionsAdapter.DataViewHolder>() {
    private val TAG: String = "SearchSuggestionsAdapte"
    private var context: Context? = null
    private var searchList: ArrayList<String>? = null
    private var deligate: SearchSuggestionDeligate? = null

    constructor(context: Context, searchList: ArrayList<String>, deligate: SearchSuggestionDeligate) : this() {
        this.context = context
        this.searchList = searchList
        this.deligate = deligate
    }

    /**
     * This needs the three-argument constructor, because searchList!! throws if the list was never
     * set. A null argument clears the list, which leaves zero rows.
     */
    fun addSuggestedListList(searchList: ArrayList<String>?) {
        this.searchList!!.clear()
        if (searchList != null)
            this.searchList!!.addAll(searchList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val viewHolder = DataViewHolder(ItemSuggestedSearchListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        return viewHolder
    }

    /**
     * A null list and an empty list both give 0 rows.
     */
    override fun getItemCount(): Int = if (searchList?.isNotEmpty() == true) searchList!!.size else 0


    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        searchList?.get(position)?.let { holder.bind(it) }
    }

    inner class DataViewHolder(private val binding: ItemSuggestedSearchListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(searchItem: String) {
            binding.tvSearchSuggestion.visibility = View.VISIBLE
            binding.tvSearchSuggestion.text = searchItem

            // The lambda captures the text bound to this row, so a tap submits the string this
            // holder was last bound with.
            binding.tvSearchSuggestion.setOnClickListener {
                deligate?.searchSubmit(searchItem)
            }
        }
    }


    interface SearchSuggestionDeligate {
        fun searchSubmit(searchText: String)
    }
}
