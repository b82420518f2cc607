/*
 * Shows a product's reviews tab: a list of comments that grows one page at a time, and a rating
 * summary with an average, counts and percentage bars. newInstance stores the product id in the
 * arguments, onViewCreated copies it into productidOverview, and then setupViewModel wires the
 * view models and adapter and loads the first page of comments. Ratings load only when
 * updateRatings is called from outside. Both loaders observe LiveData tied to the view lifecycle
 * and switch the empty state, summary block and view-more button on or off.
 */
package com.solsato.mystore.ui.fragments.productdetail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ItemTabRatingBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.Comment
import com.solsato.mystore.ui.adapter.home.CommentListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.rating.BarLabels
import com.solsato.mystore.ui.viewmodel.SharedViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.utils.Status
import java.util.Locale

class RatingFragment : Fragment() {
    private val TAG = "RatingFragment"
    var description: Boolean = false
    private lateinit var binding: ItemTabRatingBinding
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var viewModel: ProductDetailViewModel
    private lateinit var commentListAdapter: CommentListAdapter
    /**
     * Collects the results of every page loaded so far and is handed whole to the adapter. It is
     * emptied in setupViewModel so a recreated view starts without old entries.
     */
    private var comments = ArrayList<Comment>()
    /**
     * Must be set from the arguments before setupViewModel or updateRatings read it, since reading
     * an unset lateinit property throws.
     */
    private lateinit var productidOverview: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ItemTabRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The string template turns a missing key into the text "null" instead of a null
            // value.
            productidOverview = "${it.getString(PRODUCT_ID)}"
        }

        setupViewModel()
    }

    private fun setupViewModel() {
        // Scoped to the activity, so the view-more click reaches anything else in that activity
        // using the same SharedViewModel.
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Scoped to this fragment and built through the factory around the Retrofit service; it
        // also supplies the page number.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ProductDetailViewModel::class.java)

        comments.clear()
        // Starts empty; rows arrive only through addCommentList after each successful comment
        // response.
        commentListAdapter = CommentListAdapter(requireActivity(), ArrayList())
        binding.commentList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.commentList.setHasFixedSize(false)
        binding.commentList.adapter = commentListAdapter


        binding.viewMore.setOnClickListener {
            sharedViewModel.onClickDelicate()
        }
        // The page number comes from the view model rather than being fixed here.
        callProductCommentsAPI(productidOverview, viewModel.pageNo)
    }

    /**
     * Needs a created view, because observing uses viewLifecycleOwner, which throws when the
     * fragment has no view.
     */
    fun updateRatings() {
        callProductRatingsAPI(productidOverview)
    }

    /**
     * Draws the bars with a maximum of 100, so each entry in reviews is a percentage; for example,
     * [60, 20, 10, 5, 5] fills the bars to those shares. All five bars use the same colour.
     */
    private fun init(reviews: IntArray) {

        val color: IntArray = intArrayOf(
            Color.parseColor("#6f368e"),
            Color.parseColor("#6f368e"),
            Color.parseColor("#6f368e"),
            Color.parseColor("#6f368e"),
            Color.parseColor("#6f368e")
        )

        binding.ratingReviews.createRatingBars(100, BarLabels.STYPE3, color, reviews)
    }

    private fun callProductCommentsAPI(productUUID: String, pageno: Int) {

        // Requests the given page, passing a fixed third argument of 3.
        viewModel.getProductComments(
            productUUID,
            pageno,
            3
        )
            .observe(viewLifecycleOwner) { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // Only HTTP 200 updates the list; any other success code leaves the
                            // views unchanged.
                            if (resource.data?.code() == 200) {
                                it.data?.body()?.body?.resultList?.let { resultList ->
                                    comments.addAll(resultList)
                                }
                                // The !! throws if the body or its total is missing, even when
                                // resultList was present.
                                val totalItemsSize = it.data?.body()?.body?.totalItemsSize!!
                                // Passes the full accumulated list, not just the new page.
                                commentListAdapter.addCommentList(comments)

                                // The empty state depends on the server's total across all pages,
                                // not on this page's size. A total of 0 shows emptyReviews and
                                // hides the summary and view-more button.
                                if(totalItemsSize == 0){
                                    binding.emptyReviews.visibility =  View.VISIBLE
                                    binding.clCumulativeReview.visibility =  View.GONE
                                    binding.viewMore.visibility =  View.GONE
                                }else{
                                    binding.emptyReviews.visibility =  View.GONE
                                    binding.clCumulativeReview.visibility =  View.VISIBLE
                                    binding.viewMore.visibility =  View.VISIBLE
                                }
                            }
                        }

                        // Leaves clCumulativeReview as it was and shows the error message as a
                        // toast.
                        Status.ERROR -> {
                            binding.emptyReviews.visibility = View.VISIBLE
                            binding.viewMore.visibility = View.GONE
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }

                        else -> {

                        }
                    }
                }
            }
    }


    private fun callProductRatingsAPI(productUUID: String) {
        viewModel.getProductRatings(productUUID).observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.code() == 200) {
                            binding.clCumulativeReview.visibility = View.VISIBLE
                            // averageRating is shown as text and also parsed for the star bar;
                            // text that is not a number makes toFloat throw.
                            binding.ratingNumber.text = it.data?.body()?.body?.averageRating
                            binding.ratingBar.rating =
                                it.data?.body()?.body?.averageRating?.toFloat() ?: 0.0f
                            val totalComment = it.data?.body()?.body?.totalApprovedComment ?: 0
                            val userCount = it.data?.body()?.body?.totalUsersRated ?: 0

                            val userString = "$userCount ${resources.getString(R.string.ratings)}"
                            val reviewCount = "$totalComment ${resources.getString(R.string.reviews)}"
                            // With 12 users and 4 comments, this shows the two counts before the
                            // ratings and reviews strings, in parentheses and lowercased in the
                            // device locale.
                            binding.totalRated.text = "($userString, $reviewCount)".lowercase(Locale.getDefault())

                            val resultList = it.data?.body()?.body?.ratingPercentages
                            resultList?.let { rating ->
                                val ratingIntArray = IntArray(rating.size)
                                for (i in rating.indices) {
                                    ratingIntArray[i] = rating[i]?.userPercentage?.toInt() ?: 0
                                }

                                init(ratingIntArray)
                            }

                        }

                    }

                    // Uses any data carried with the error, falling back to "0.0" and zero counts,
                    // and draws five empty bars. It does not change the summary block's
                    // visibility.
                    Status.ERROR -> {
                        binding.ratingNumber.text =
                            "${it.data?.body()?.body?.averageRating ?: "0.0"}"
                        binding.ratingBar.rating =
                            it.data?.body()?.body?.averageRating?.toFloat() ?: 0.0f
                        val userCount = it.data?.body()?.body?.totalUsersRated ?: 0

                        val userString = "$userCount ${resources.getString(R.string.ratings)}"
                        val reviewCount = "${it.data?.body()?.body?.totalApprovedComment ?: 0} ${resources.getString(R.string.reviews)}"
                        binding.totalRated.text = "($userString, $reviewCount)".lowercase(Locale.getDefault())

                        init(intArrayOf(0, 0, 0, 0, 0))
                    }

                    else -> {

                    }
                }
            }
        }
    }

    companion object {
        private const val PRODUCT_ID = "product_id"
        /**
         * The only place shown that sets PRODUCT_ID; the bundle is sized for that one entry.
         */
        fun newInstance(
            productid: String,
        ) = RatingFragment().apply {
            arguments = Bundle(1).apply {
                putString(PRODUCT_ID, productid)
            }
        }
    }

}
