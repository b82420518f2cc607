/*
 * Shows one of two footer link lists, quick links or customer care links, in the same single-text
 * row layout. Each add method empties the other list and replaces its own, so at most one list has
 * entries after a call, and getItemCount and onBindViewHolder both prefer customer care links when
 * they are non-empty. Tapping a row opens CMSContentActivity with the link's name, slug, uuid and
 * a source tag naming which list it came from. The context and lists are set only by the
 * three-argument constructor, which the add methods and click handlers depend on.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.databinding.ItemFooterLinksBinding
import com.solsato.mystore.network.model.takamol.CustomerCareLink
import com.solsato.mystore.network.model.takamol.QuickLink
import com.solsato.mystore.ui.activity.quickLinks.CMSContentActivity

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.DataViewHolder> {
    private var TAG = "mystore"
    private lateinit var context: Context
    private var quickLinks: ArrayList<QuickLink>? = null
    private var customerCareLink: ArrayList<CustomerCareLink>? = null

    constructor()

    constructor(
        context: Context,
        quickLinks: ArrayList<QuickLink>,
        customerCareLinks: ArrayList<CustomerCareLink>
    ) {
        this.context = context
        this.quickLinks = quickLinks
        this.customerCareLink = customerCareLinks
    }

    /**
     * quickLinks must already be non-null, which only the three-argument constructor guarantees.
     * Clearing customer care links first is what lets quick links show, since they take priority
     * in getItemCount.
     */
    fun addQuickLinks(cities: List<QuickLink>) {
        if (customerCareLink != null) {
            customerCareLink!!.clear()
        }
        quickLinks!!.clear()
        quickLinks!!.addAll(cities)
        notifyDataSetChanged()
    }

    /**
     * Mirror of addQuickLinks: empties quick links so only the new customer care links are counted
     * and bound.
     */
    fun addCustomerCareLinks(cities: List<CustomerCareLink>) {
        if (quickLinks != null) {
            quickLinks!!.clear()
        }
        customerCareLink!!.clear()
        customerCareLink!!.addAll(cities)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val itemBinding = ItemFooterLinksBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DataViewHolder(itemBinding)
    }

    /**
     * For example, with 3 customer care links and 5 quick links the count is 3 and customer care
     * rows are shown; after addQuickLinks with 4 items the customer care list is empty, so the
     * count becomes 4.
     */
    override fun getItemCount(): Int {
        return if (customerCareLink != null && !customerCareLink!!.isEmpty()) {
            customerCareLink!!.size
        } else if (quickLinks != null && !quickLinks!!.isEmpty()) {
            quickLinks!!.size
        } else {
            0
        }
    }

    /**
     * Uses the same priority test as getItemCount so a position always indexes the list that was
     * counted.
     */
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        if (customerCareLink != null && !customerCareLink!!.isEmpty()) {
            holder.bind(customerCareLink!![position])
        } else if (quickLinks != null && !quickLinks!!.isEmpty()) {
            holder.bind(quickLinks!![position])
        }
    }

    inner class DataViewHolder(private val binding: ItemFooterLinksBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Bound once per row; the listener captures this quickLink, so a recycled row is rebound
         * with its new link.
         */
        fun bind(quickLink: QuickLink) {
                binding.linkNames.text =
                    quickLink.linkName
            binding.linkNames.setOnClickListener { view ->
                val i = Intent(context, CMSContentActivity::class.java)
                i.putExtra("title", quickLink.linkName)
                // The slug travels under the key "url"; the "source" extra tells the activity
                // which kind of link was tapped.
                i.putExtra("url", quickLink.slug)
                i.putExtra("uuid", quickLink.uuid)
                i.putExtra("source", "quickLink")
                context.startActivity(i)
            }
        }
        fun bind(customerCareLink: CustomerCareLink) {
                binding.linkNames.text =
                    customerCareLink.linkName
            binding.linkNames.setOnClickListener { view ->
                val i = Intent(context, CMSContentActivity::class.java)
                i.putExtra("title", customerCareLink.linkName)
                i.putExtra("url", customerCareLink.slug)
                i.putExtra("uuid", customerCareLink.uuid)
                i.putExtra("source", "customerCareLink")
                context.startActivity(i)
            }
        }
    }
}
