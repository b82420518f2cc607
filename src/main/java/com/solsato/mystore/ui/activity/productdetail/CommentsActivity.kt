/*
 * Shows a product's header, its paged review list and its rating summary on one screen, all loaded
 * through one ProductDetailViewModel. onCreate reads the product id from the intent and calls
 * setupViewModel, which builds the view model and the list and requests the first page. It then
 * requests product details and ratings. Each request returns an observable resource whose LOADING,
 * SUCCESS and ERROR states toggle one shared loading indicator. viewModel.pageNo is the shared
 * page cursor: setup sets it to 1, loadMore advances it, and it steps back when a later page
 * fails.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityCommentsBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.Comment
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.home.CommentListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.rating.BarLabels
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.glide.GlideApp

import java.util.Locale

class CommentsActivity : BaseActivity() {

    private lateinit var viewModel: ProductDetailViewModel
    private lateinit var binding: ActivityCommentsBinding
    private lateinit var commentListAdapter: CommentListAdapter
    private val TAG = "CommentsActivity"
    /**
     * Total number of comments the server reports. It stays 0 until a successful page carries
     * totalItemsSize, and while it is 0 the scroll listener never asks for more pages.
     */
    var totalCount = 0
    /**
     * Comments gathered across all loaded pages; the whole list is handed to the adapter after
     * each successful page.
     */
    private var comments = ArrayList<Comment>()
    private var productUUID: String? = null

    private var ratingGiven: Float? = null
    private var totalUsersRated: String? = null
    /**
     * setupViewModel must run before getProductDetails and updateRatings, because it assigns the
     * lateinit viewModel they use. The binding is inflated first because setup configures
     * binding.commentList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentsBinding.inflate(layoutInflater)
        // May be null if the extra is absent; it is passed unchanged to all three requests.
        productUUID = intent.getStringExtra("productUUID")
        setupViewModel()
        setContentView(binding.root)
        getProductDetails()
        updateRatings()
    }

    /**
     * Fills the thumbnail and product name only on HTTP 200. Any other code just hides the loader
     * and leaves the header as it was.
     */
    private fun getProductDetails() {
        viewModel.getProductDetails(productUUID).observe(this
        ) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = View.GONE
                        if (resource.data != null && resource.data!!.code() == 200) {
                            val commonResponse = resource.data!!.body()
                            // The same placeholder drawable is shown while loading and on failure.
                            // DiskCacheStrategy.ALL caches both the source image and the resized
                            // result.
                            GlideApp.with(this)
                                    .load(commonResponse?.body?.thumbImage) // image url
                                    .error(R.drawable.ic_place_holder)
                                    .placeholder(R.drawable.ic_place_holder)
                                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(binding.ivProductThumb)
                            binding.tvProductName.text = resource.data!!.body()?.body?.productName
                        }
                    }
                    Status.ERROR -> {
                        binding.loading.visibility = View.GONE
                        Toast.makeText(this@CommentsActivity, it.message, Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }

        }
    }

    /**
     * Passes 100 and the STYPE3 label style to the rating view, along with one translucent colour
     * per bar and the given percentages. The five colours match the five zeros that the ratings
     * error path passes in.
     */
    private fun init(percentages: IntArray) {
        //custom colors
        val customColors = intArrayOf(
                Color.parseColor("#806f368e"),
                Color.parseColor("#806f368e"),
                Color.parseColor("#806f368e"),
                Color.parseColor("#806f368e"),
                Color.parseColor("#806f368e")

        )
        binding.ratingReviews.createRatingBars(100, BarLabels.STYPE3, customColors, percentages)

    }

    private fun updateRatings() {
        callProductRatingsAPI(productUUID)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
                this,
                ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ProductDetailViewModel::class.java)
        // The adapter starts empty and is filled only through addCommentList.
        commentListAdapter = CommentListAdapter(this, arrayListOf())
        binding.commentList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.commentList.setHasFixedSize(false)
        binding.commentList.adapter = commentListAdapter
        initScrollListener()

        binding.toolbar.setOnClickListener {
            finish()
        }
        // Setting the cursor to 1 makes the first successful response clear any comments held from
        // before.
        viewModel.pageNo = 1
        callProductCommentsAPI(productUUID, viewModel.pageNo, 10)
    }

    /**
     * calling the product Comments API
     */
    private fun callProductCommentsAPI(productUUID: String?, pageNo: Int, pageSize: Int) {
        viewModel.getProductComments(productUUID, pageNo, pageSize).observe(this
        ) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = View.GONE
                        if (resource.data != null && resource.data!!.code() == 200) {
                            // Only the first page replaces the list; later pages append to what is
                            // already held.
                            if (viewModel.pageNo == 1) {
                                comments.clear()
                            }

                            // A null resultList leaves the gathered comments unchanged.
                            resource.data!!.body()?.body?.resultList?.let { it1 -> comments.addAll(it1) }

                            // The empty-state view is updated only when the response includes
                            // totalItemsSize.
                            if (resource.data!!.body()?.body?.totalItemsSize != null) {
                                totalCount = resource.data!!.body()?.body?.totalItemsSize!!
                                Log.v(TAG, "totalcount:$totalCount")

                                if (totalCount == 0) {
                                    binding.emptyReviews.visibility = View.VISIBLE
                                } else {
                                    binding.emptyReviews.visibility = View.GONE
                                }
                            }
                            // With pages of 10, after page 2 succeeds the list holds up to 20
                            // comments, and all of them are passed here.
                            commentListAdapter.addCommentList(comments)
                        }
                    }
                    Status.ERROR -> {
                        binding.loading.visibility = View.GONE
                        // Any error shows the empty-state view, even when earlier pages are on
                        // screen.
                        binding.emptyReviews.visibility = View.VISIBLE
                        // Rolls the cursor back only for a failed later page that is still
                        // current. For example, loadMore moves 2→3, page 3 fails, the cursor
                        // returns to 2, and the next scroll asks for page 3 again. A failure on
                        // page 1 leaves the cursor at 1.
                        if (pageNo > 1 && viewModel.pageNo == pageNo) {
                            viewModel.pageNo = pageNo - 1
                        }

                        Toast.makeText(this@CommentsActivity, it.message, Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * calling the product Ratings API
     */
    private fun callProductRatingsAPI(productUUID: String?) {
        viewModel.getProductRatings(productUUID).observe(this
        ) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = View.GONE
                        if (resource.data != null && resource.data!!.code() == 200) {
                            // averageRating is a string; it is shown as-is and parsed with toFloat
                            // for the star bar, falling back to 0 when absent.
                            binding.ratingNumber.text = resource.data!!.body()?.body?.averageRating
                            binding.ratingBar.rating = resource.data!!.body()?.body?.averageRating?.toFloat() ?: 0F
                            val totalReviews = resource.data!!.body()?.body?.totalApprovedComment ?: 0
                            val totalUsersRated = resource.data!!.body()?.body?.totalUsersRated ?: 0
                            val ratings = resources.getString(R.string.ratings)
                            val reviews = resources.getString(R.string.reviews)
                            val rating = "$totalUsersRated $ratings"
                            val review = "$totalReviews $reviews"
                            // For example, 12 users and 5 approved comments give "(12 <ratings
                            // text>, 5 <reviews text>)", lowercased with the device locale.
                            binding.totalRated.text = "($rating, $review)".lowercase(Locale.getDefault())

                            val ratingPercentage = resource.data!!.body()?.body?.ratingPercentages

                            if (ratingPercentage != null) {
                                // One bar value per server entry. Null entries or null percentages
                                // become 0, and the bars are redrawn only when the list is
                                // present.
                                val percentages = IntArray(ratingPercentage.size)
                                for (i in percentages.indices) {
                                    percentages[i] = ratingPercentage[i]?.userPercentage?.toInt() ?: 0
                                }
                                init(percentages)
                            }


                        }
                    }
                    Status.ERROR -> {
                        binding.loading.visibility = View.GONE
                        // Reads whatever body the failed resource still carries, falling back to
                        // "0.0" and zero counts, then draws five empty bars.
                        binding.ratingNumber.text = resource.data?.body()?.body?.averageRating ?: "0.0"
                        binding.ratingBar.rating = resource.data?.body()?.body?.averageRating?.toFloat() ?: 0F
                        val totalReviews = resource.data?.body()?.body?.totalApprovedComment ?: 0
                        val totalUsersRated = resource.data?.body()?.body?.totalUsersRated ?: 0
                        val ratings = resources.getString(R.string.ratings)
                        val reviews = resources.getString(R.string.reviews)
                        val rating = "$totalUsersRated $ratings"
                        val review = "$totalReviews $reviews"
                        binding.totalRated.text = "($rating, $review)".lowercase(Locale.getDefault())
                        init(intArrayOf(0, 0, 0, 0, 0))
                        Toast.makeText(this@CommentsActivity, it.message, Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Pages through comments when the list stops scrolling and cannot move further down (direction
     * 1 is downward).
     */
    private fun initScrollListener() {
        binding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.v(TAG, "loadmore")
                    // For example, with totalCount 25 and 20 items in the adapter, page 3 is
                    // requested. Once the adapter holds 25 or more items, only a log line is
                    // written.
                    if (commentListAdapter.getItemCount() >= totalCount) {
                        Log.v(TAG, "loadmore TcountReachd" + comments.size)
                    } else {
                        loadMore()
                    }
                }
            }
        })
    }

    /**
     * The cursor is advanced before the call, so the ERROR branch of callProductCommentsAPI sees
     * the same value and can roll it back.
     */
    private fun loadMore() {
        binding.loading.visibility = View.VISIBLE
        viewModel.pageNo = viewModel.pageNo + 1
        callProductCommentsAPI(productUUID, viewModel.pageNo, 10)
    }

}
