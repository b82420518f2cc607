/*
 * Lists the customer's saved payment cards and lets the adapter request deletion through the
 * GetSelectedCard callback. onCreateView wires the views and creates the view model, and the list
 * is fetched each time the fragment is shown again after being hidden, using the stored access
 * token as a bearer header. Each fetch or delete result arrives as a LiveData of status updates,
 * which drive a shared loading animation, an empty-state layout or error toasts. A successful
 * delete starts a fresh fetch, which detaches the observer left by the previous fetch.
 */
package com.solsato.mystore.ui.fragments.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.walletAPI.CardsListResponseItem
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.payments.GetSelectedCard
import com.solsato.mystore.ui.adapter.payments.SavedCardsListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.payments.SavedCardViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

class SavedCardsFragment : Fragment(), GetSelectedCard {


    /**
     * Set by setupViewModel during onCreateView, so any call that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SavedCardViewModel
    private lateinit var savedCardsListAdapter: SavedCardsListAdapter
    /**
     * Holds the most recent list LiveData so the next fetch can remove its observers, and stays
     * null until the first fetch.
     */
    private var savedCardsLiveData: LiveData<*>? = null

    /* Override Fuctions */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val savedCardsView = inflater.inflate(R.layout.fragment_saved_cards, container, false)
        setupUI(savedCardsView)
        return savedCardsView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Fetching happens only on the hidden-to-shown change reported by show/hide transactions,
        // and nothing in onCreateView asks for the list.
        if (!hidden) {
            // Requires a stored customer token, because a null value throws NullPointerException
            // here.
            val customerToken = (SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)!!
            getSavedCardsList("bearer $customerToken")
        }
    }

    /* Custom Functions */

    private fun setupUI(view: View) {
        view.findViewById<ImageView>(R.id.ivLogOut).setOnClickListener {
            (activity as HomeActivity).logOut()
        }

        view.findViewById<RecyclerView>(R.id.savedCardsRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.savedCardsRecyclerView).setHasFixedSize(true)
        // The adapter starts empty and gets this fragment as its GetSelectedCard listener, so its
        // delete and select actions call back into deleteCard and selectCard.
        savedCardsListAdapter = SavedCardsListAdapter(context!!, ArrayList(), this@SavedCardsFragment, activity!!.supportFragmentManager)
        view.findViewById<RecyclerView>(R.id.savedCardsRecyclerView).adapter = savedCardsListAdapter

        view.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (activity as HomeActivity).backToPaymentOptionsFragment()
        }

        /* Setup view model to observe view model observers */
        setupViewModel()
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment and is built through a factory that supplies
        // the Retrofit-backed ApiHelper.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(SavedCardViewModel::class.java)
    }

    private fun getSavedCardsList(token: String) {
        // Each call removes the previous call's observer, then observes the returned LiveData,
        // with this fragment as lifecycle owner.
        savedCardsLiveData?.removeObservers(this@SavedCardsFragment)
        val cardsLiveData = viewModel.getSavedCardsList(token)
        savedCardsLiveData = cardsLiveData
        cardsLiveData.observe(this@SavedCardsFragment, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {

                        view!!.findViewById<LottieAnimationView>(R.id.loading_cards).visibility = View.GONE

                        // SUCCESS only means the request finished, and the HTTP code decides what
                        // follows: a 400 parses the error body as JSON and toasts its message
                        // field, while any code other than 400 or 200 just hides the loader.
                        if (it.data?.code() == 400) {
                            showShortToast(context!!, "" + JSONObject(it.data?.errorBody()?.string()).getString("message"))
                        }

                        if (it.data?.code() == 200) {
                            val savedCardsList = it.data?.body()!!

                            // For example, an empty 200 body shows the empty-card layout and hides
                            // the list, while a body with one card does the reverse and passes it
                            // to the adapter.
                            if (savedCardsList.isNotEmpty()) {
                                view!!.findViewById<LinearLayout>(R.id.ll_empty_card).visibility = View.GONE
                                view!!.findViewById<RecyclerView>(R.id.savedCardsRecyclerView).visibility = View.VISIBLE

                                showSavedCardsList(savedCardsList)
                            } else {
                                view!!.findViewById<LinearLayout>(R.id.ll_empty_card).visibility = View.VISIBLE
                                view!!.findViewById<RecyclerView>(R.id.savedCardsRecyclerView).visibility = View.GONE
                            }
                        }
                    }

                    Status.LOADING -> {
                        view!!.findViewById<LottieAnimationView>(R.id.loading_cards).visibility = View.VISIBLE
                    }
                    else -> {
                        view!!.findViewById<LottieAnimationView>(R.id.loading_cards).visibility = View.GONE
                        showShortToast(context!!, "" + it.message)
                    }
                }
            }
        })
    }

    private fun showSavedCardsList(cardsList: List<CardsListResponseItem>) {
        savedCardsListAdapter!!.addCardsList(cardsList)
    }

    /**
     * Builds the bearer header the same way onHiddenChanged does and observes the delete result
     * with this fragment as lifecycle owner.
     */
    override fun deleteCard(cardItem: CardsListResponseItem, position: Int) {
        val customerToken = (SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)!!
        val authToken = "bearer $customerToken"

        viewModel.deleteCard(authToken, cardItem.id).observe(this@SavedCardsFragment, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {

                        view!!.findViewById<LottieAnimationView>(R.id.loading_cards).visibility = View.GONE

                        if (it.data?.code() == 400) {
                            showShortToast(context!!, "" + JSONObject(it.data?.errorBody()?.string()).getString("message"))
                        }

                        if (it.data?.code() == 200) {
                            val cardDeleted = it.data?.body()!!

                            // Only a true body refreshes the list, and that refresh reuses the
                            // same header and replaces the previous list observer.
                            if (cardDeleted) {
                                getSavedCardsList(authToken)
                            }
                        }
                    }

                    Status.LOADING -> {
                        view!!.findViewById<LottieAnimationView>(R.id.loading_cards).visibility = View.VISIBLE
                    }
                    else -> {
                        view!!.findViewById<LottieAnimationView>(R.id.loading_cards).visibility = View.GONE
                        showShortToast(context!!, "" + it.message)
                    }
                }
            }
        })
    }

    override fun selectCard(cardItem: CardsListResponseItem, position: Int) {


    }

}
