/*
 * Shows a list of categories, each row holding an icon, a name and a collapsible nested list of
 * the category's visible child brands. Every bind builds a fresh BrandsListAdapter for the row,
 * fills it and starts the row collapsed, with the arrow shown only when there are brands to
 * expand. Tapping a row either toggles the nested list and its "view all" link, or, when there are
 * no brands, opens ProductListActivity for the category, which the "view all" link also does. The
 * category list comes from the secondary constructor and is refilled in place by addCategories.
 */
package com.solsato.mystore.ui.adapter.browse

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.Children
import com.solsato.mystore.ui.activity.productsList.ProductListActivity
import com.solsato.mystore.utils.glide.GlideApp

class CategoriesListAdapter(): RecyclerView.Adapter<CategoriesListAdapter.DataViewHolder>(),
    GetSelectedBrand {

    private var TAG = "mystore"
    private var context: Context? = null
    /**
     * Dereferenced with !! in getItemCount and onBindViewHolder, so the adapter must be created
     * through the secondary constructor, because the no-argument primary constructor leaves this
     * null.
     */
    private var categories: ArrayList<Children>? = null
    private var getSelectedCategory: GetSelectedCategory? = null

    /**
     * Holds whichever nested adapter was created by the most recent bind, and each one gets this
     * adapter as its GetSelectedBrand listener.
     */
    private lateinit var  brandsListAdapter: BrandsListAdapter

    constructor(context: Context, categories: ArrayList<Children>,getSelectedCategory: GetSelectedCategory): this () {
        this.context = context
        this.categories = categories
        this.getSelectedCategory = getSelectedCategory
    }

    /**
     * Clears and refills the same ArrayList given to the constructor instead of swapping the
     * reference, so the caller's list changes too. An empty input leaves zero rows, and
     * notifyDataSetChanged redraws every row.
     */
    fun addCategories(categories: List<Children>) {
        this.categories!!.apply {
            clear()
            addAll(categories)
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_browse_categories_list,parent,false)
        return DataViewHolder(view)
    }

    override fun getItemCount() = categories!!.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(categories!![position])
    }

    inner class DataViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Runs every time a recycled holder is given a position, so it resets the whole row, and
         * an expanded row comes back collapsed after it scrolls away and returns.
         */
        fun  bind(category: Children) {
            itemView.findViewById<TextView>(R.id.categoryName).text = category.name
            GlideApp.with(itemView.context)
                .load(category.icon_image)
                .error(R.drawable.ic_place_holder)
                .placeholder(R.drawable.ic_place_holder)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(itemView.findViewById(R.id.imageView))


            itemView.findViewById<RecyclerView>(R.id.brandsRecyclerView).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            itemView.findViewById<RecyclerView>(R.id.brandsRecyclerView).setHasFixedSize(true)

            brandsListAdapter = BrandsListAdapter(itemView.context,ArrayList(),this@CategoriesListAdapter)
            itemView.findViewById<RecyclerView>(R.id.brandsRecyclerView).adapter = brandsListAdapter
            val dividerItemDecoration = DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.divider_brands_list)!!)
            // The nested RecyclerView belongs to the reused holder, so without this count check
            // each rebind would stack one more divider on it.
            if (itemView.findViewById<RecyclerView>(R.id.brandsRecyclerView).itemDecorationCount == 0)
                itemView.findViewById<RecyclerView>(R.id.brandsRecyclerView).addItemDecoration(dividerItemDecoration)

            // Only children whose visibility is true become brands; for example, a category with
            // three children, one of them hidden, shows two brand rows.
            brandsListAdapter.addBrands(category.children.filter { it.visibility })

            // The shared field is replaced on every bind, so keep this row's own adapter
            val categoryBrandsAdapter = brandsListAdapter

            // Local to this bind and captured by the row's click listener, so each bind starts
            // collapsed, which matches the GONE states set just below.
            var isOpen = false
            itemView.findViewById<RecyclerView>(R.id.brandsRecyclerView).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_viewall).visibility = View.GONE
            // Reads the nested adapter's count right after addBrands, so the arrow only appears on
            // rows that can expand.
            if (brandsListAdapter.itemCount > 0) {
                itemView.findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
            }


            itemView.findViewById<TextView>(R.id.tv_viewall).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Uses the same "title" and "category_id" extras as the no-brands branch of
                    // the row click, so both launches open the same product list.
                    val intent = Intent(itemView.context, ProductListActivity::class.java)
                    intent.putExtra("title", category.name)
                    intent.putExtra("category_id",category.id)
                    itemView.context.startActivity(intent)
                }

            })

            // Expand or collapse the brands when there are any, otherwise open the category's products
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    if (categoryBrandsAdapter.itemCount > 0) {
                        // Flips the state on each tap: the first tap sets true and shows the
                        // brands and "view all", and the second sets false and hides both.
                        isOpen = !isOpen
                        if (isOpen) {
                            itemView.findViewById<RecyclerView>(R.id.brandsRecyclerView).visibility =
                                View.VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_viewall).visibility =
                                View.VISIBLE
                        } else {
                            itemView.findViewById<RecyclerView>(R.id.brandsRecyclerView).visibility =
                                View.GONE
                            itemView.findViewById<TextView>(R.id.tv_viewall).visibility =
                                View.GONE
                        }
                    } else {
                        val intent = Intent(itemView.context, ProductListActivity::class.java)
                        intent.putExtra("title", category.name)
                        intent.putExtra("category_id",category.id)
                        itemView.context.startActivity(intent)
                    }

                }
            })
        }

    }

    override fun getSelectedBrand(selectedBrand: String) {

    }
}
