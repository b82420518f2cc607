/*
 * Shows a side-by-side product comparison for the codes passed in the "productCodes" intent extra.
 * The codes go to HomeViewModel.compareProducts, and a successful 200 response is first aligned so
 * every product carries the same attribute names in the same order. One label column and up to
 * four product columns are then filled, so a given row index means the same field in every column.
 * A single SyncScrollListener on all five RecyclerViews keeps their rows lined up while scrolling,
 * and initViewModel runs first because the observer needs the lateinit viewModel.
 */
package com.solsato.mystore.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityMainBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.Attribute
import com.solsato.mystore.network.model.CompareProduct
import com.solsato.mystore.network.model.productDetailAPI.MediaGallery
import com.solsato.mystore.ui.adapter.CompareProductAdapter
import com.solsato.mystore.ui.adapter.CompareProductFeaturesAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.onSuccessServerError
import com.solsato.mystore.utils.helper.LANGUAGE

class CompareActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: HomeViewModel
    private lateinit var compareProductFeaturesAdapter: CompareProductFeaturesAdapter
    private lateinit var compareProductsAdapter: CompareProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewModel()
        // Without the extra no request is made and the comparison stays empty, though the toolbar
        // still closes the screen.
        intent.getStringArrayListExtra("productCodes")?.let {
            compareProducts(it)
        }
        goBack()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[HomeViewModel::class.java]
    }

    private fun goBack() {
        binding.toolbar.setOnClickListener {
            finish()
        }
    }

    private fun compareProducts(stringList: ArrayList<String>) {
        viewModel.compareProducts(stringList).observe(this) {
            // Only SUCCESS is handled; any other status of the wrapper leaves the screen
            // unchanged.
            when(it.status){
                Status.SUCCESS -> {
                    if (it.data != null && it.data.code() == 200 && it.data.isSuccessful) {
                        val productsArray = it.data.body()?.body?.compareProducts
                        productsArray?.let {
                            // An empty list is skipped here, which also keeps cookFeatures from
                            // calling first() on it.
                            if (productsArray.isNotEmpty()) {
                                val products = orderAttributes(productsArray)
                                cookFeatures(products)
                                updateRecyclerViews(products)
                            }
                        }
                    } else {
                        onSuccessServerError(null, this, it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Gives every product the same attribute list: the union of all names in first-seen order,
     * with a placeholder Attribute built from the name where a product lacks it. Example: A has
     * [Color, Size] and B has [Size, Weight], so the names become [Color, Size, Weight], A gets a
     * placeholder for Weight and B one for Color. find takes the first match, so a name repeated
     * within one product keeps only its first attribute.
     */
    private fun orderAttributes(productsArray: List<CompareProduct>): List<CompareProduct> {
        val allAttributes = productsArray.flatMap { it.attributes }
        val uniqueAttributeNames = allAttributes.map { it.name }.distinct()
        val updatedArray = productsArray.map { pd ->
            val attributes = uniqueAttributeNames.map { n ->
                val attribute = pd.attributes.find { it.name == n }
                attribute ?: Attribute("", "", "", "", n, "", "-", "-", "")
            }
            pd.copy(
                attributes = attributes,
                mediaGallery = pd.mediaGallery
            )
        }
        return updatedArray

    }

    /**
     * Builds the label column in the device language, using English names or else nameAr, then
     * puts four header rows at indexes 0 to 3. With three attribute names the list holds seven
     * rows, which matches the seven values cookRecyclerView makes for each product.
     */
    private fun cookFeatures(productsArray: List<CompareProduct>) {
        // Products already share one ordered name list, so the first product's names give one
        // label per row.
        val attributeNames = productsArray.map { pa ->
            val names = pa.attributes.map {
                if (SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage() == LANGUAGE.EN.savedName) it.name else it.nameAr
            }
            names
        }.flatten()
        // Take one product's names, in order, so equal or blank labels still keep their own row.
        val uniqueNames = attributeNames.take(productsArray.first().attributes.size).toMutableList()
        if (SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage() == LANGUAGE.EN.savedName) {
            uniqueNames.add(0, resources.getString(R.string.features))
            uniqueNames.add(1, resources.getString(R.string.features))
            uniqueNames.add(2, resources.getString(R.string.price))
            uniqueNames.add(3, resources.getString(R.string.ratings))
        } else {
            uniqueNames.add(0, resources.getString(R.string.features))
            uniqueNames.add(1, resources.getString(R.string.features))
            uniqueNames.add(2, resources.getString(R.string.price))
            uniqueNames.add(3, resources.getString(R.string.ratings))
        }
        loadFeatures(ArrayList(uniqueNames), productsArray)
    }

    /**
     * The first four views are product columns and the last is the label column. With two
     * products, recyclerView1 and recyclerView2 are shown and filled while recyclerView3 and
     * recyclerView4 are hidden, and products past the fourth get no column.
     */
    private fun updateRecyclerViews(productsArray: List<CompareProduct>) {
        val recyclerViews = listOf(
            binding.recyclerView1,
            binding.recyclerView2,
            binding.recyclerView3,
            binding.recyclerView4,
            binding.recyclerView
        )
        for (item in recyclerViews.dropLast(1).withIndex()) {
            if (item.index < productsArray.size) {
                item.value.visibility = View.VISIBLE
                item.value.let {
                    cookRecyclerView(productsArray[item.index], it)
                }
            }else{
                item.value.visibility = View.GONE
            }
        }
        // The feature column is index 4 and the loop covers only the product columns. This line
        // shows it.
        binding.recyclerView.visibility = View.VISIBLE
        // One listener instance is shared by all five views, so its ignore flag covers the whole
        // group.
        val scrollListener = SyncScrollListener(recyclerViews)
        recyclerViews.forEach {
            it.addOnScrollListener(scrollListener)
        }

    }

    /**
     * Only the large image of the first gallery entry is used; an empty gallery or a null URL
     * shows the placeholder drawable instead.
     */
    private fun setProductImage(imageView: ImageView, mediaGalleries: List<MediaGallery>) {
        val imageUrl = mediaGalleries.firstOrNull()?.large
        if (imageUrl != null) {
            Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.ic_place_holder)  // Optional: Placeholder image while loading
                .into(imageView)
        } else {
            imageView.setImageResource(R.drawable.ic_place_holder)  // Fallback if no image URL is available
        }
    }

    /**
     * Values follow the label order from cookFeatures: the product name twice for the two features
     * rows, then price and rating, then attribute values in the aligned order, with each empty
     * value shown as "-". The same device-language check as for the labels picks the value
     * language, so both columns switch together.
     */
    private fun cookRecyclerView(product: CompareProduct, recyclerView: RecyclerView) {
        val attributeValues = ArrayList(product.attributes.map {
            if (SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage() == LANGUAGE.EN.savedName) it.value.ifEmpty { "-" } else it.valueAr.ifEmpty { "-" }
        })
        attributeValues.add(0, product.productName)

        attributeValues.add(1, product.productName)

        attributeValues.add(2, product.netPriceInclTax)

        attributeValues.add(3, product.averageRating)

        loadRecycler(attributeValues, recyclerView, product)
    }

    private fun loadRecycler(
        attributeValues: ArrayList<String>,
        recyclerView: RecyclerView,
        product: CompareProduct
    ) {
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The field is reassigned for each column, so it ends up holding the adapter of the last
        // product column filled.
        compareProductsAdapter = CompareProductAdapter(attributeValues, product, this)
        recyclerView.adapter = compareProductsAdapter
    }

    private fun loadFeatures(attributes: ArrayList<String>, product: List<CompareProduct>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        compareProductFeaturesAdapter = CompareProductFeaturesAdapter(attributes,product)
        binding.recyclerView.adapter = compareProductFeaturesAdapter
    }

    /**
     * Copies each scroll delta from the view that moved to every other view in the list. scrollBy
     * reports back through onScrolled on the target view at once, so ignoreScrollEvent is set
     * around each call. The target then sees the flag and does not push the same delta back out,
     * which would otherwise bounce scrolls between the views.
     */
    class SyncScrollListener(private val recyclerViews: List<RecyclerView>) : RecyclerView.OnScrollListener() {

        private var currentScrollState = RecyclerView.SCROLL_STATE_IDLE
        private var ignoreScrollEvent = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Only handle scrolls if we are not programmatically scrolling
            if (!ignoreScrollEvent) {
                recyclerViews.forEach { otherRecyclerView ->
                    if (otherRecyclerView != recyclerView) {
                        ignoreScrollEvent = true
                        otherRecyclerView.scrollBy(dx, dy)
                        ignoreScrollEvent = false
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            currentScrollState = newState
        }
    }


}
