/*
 * Lists the customer's saved payment cards and hands the chosen one back to the calling activity.
 * On creation the view model is built and the list is requested once. The observer fills the
 * RecyclerView when the server reports items and records whether the card limit is reached.
 * Picking a card returns it with RESULT_OK. The add-new-card action or an unsuccessful response
 * finishes with result code 100 instead.
 */
package com.solsato.mystore.ui.activity.checkout

import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsato.mystore.databinding.ActivitySavedCardsBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.walletAPI.ResultCardList
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.payments.GetSelectedCard
import com.solsato.mystore.ui.adapter.payments.SavedCardsListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status

class SavedCardsActivity : BaseActivity(), GetSelectedCard {
    private lateinit var binding: ActivitySavedCardsBinding
    private lateinit var viewModel: CheckOutViewModel
    private lateinit var savedCardsListAdapter: SavedCardsListAdapter
    /**
     * Set again on each successful load: true when the saved-card count is at or above the stored
     * maximum. It is sent with the chosen card under the "rememberMe" key and stays false if a
     * card is picked before a load completes.
     */
    private var isDisableRememberMe =  false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavedCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewModel()

        binding.tvSavedCardActivity.setOnClickListener { finish() }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[CheckOutViewModel::class.java]

        // Runs only from onCreate, so the list is fetched once per activity creation.
        getSavedCardList()
    }

    private fun getSavedCardList() {
        val user = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
        // Only SUCCESS is handled; any other status leaves the screen unchanged. A customer uuid
        // must already be stored.
        viewModel.getSavedCardsListTakamol("SA", user!!,null).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A null response or any HTTP code other than 200 goes to the else branch,
                        // which closes the screen with code 100.
                        if (resource.data != null && resource.data.code() == 200) {
                            val cardList = resource.data
                            val size = cardList.body()?.body?.totalItemsSize
                            // When totalItemsSize is positive, a new adapter starts empty and is
                            // filled from resultList. With zero items no adapter is attached, but
                            // the add-card action still appears.
                            if (size!! > 0) {
                                binding.savedCardRecyclerView.layoutManager = LinearLayoutManager(this)
                                binding.savedCardRecyclerView.setHasFixedSize(true)
                                savedCardsListAdapter = SavedCardsListAdapter(
                                    this, ArrayList(), this, supportFragmentManager
                                )
                                binding.savedCardRecyclerView.adapter = savedCardsListAdapter
                                showSavedCardsList(cardList.body()!!.body.resultList)
                            }
                            binding.tvAddNewCard.visibility = VISIBLE
                            binding.tvAddNewCard.setOnClickListener {
                                // Gives the same result code as the failure branch, so the caller
                                // cannot tell the two apart by code.
                                setResult(100)
                                finish()

                            }
                            // Saving another card is disabled once the maximum number of cards is reached
                            val resultList = cardList.body()!!.body.resultList
                            val listSize =resultList.size
                            val maximumCards: Int? = SharedPrefrenceManager.getSharedPrefInstance().maximumCards?.toInt()
                            // Example: with a stored maximum of 3, three returned cards make 3 >=
                            // 3 and set the flag; two cards clear it.
                            if (listSize >= maximumCards!!){
                                isDisableRememberMe = true
                            }else{
                                isDisableRememberMe = false
                            }
                        } else {
                            binding.tvAddNewCard.visibility = GONE
                            setResult(100)
                            finish()
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }
    private fun showSavedCardsList(cardsList: List<ResultCardList>) {
        savedCardsListAdapter.addCardsListTakamol(cardsList)
        savedCardsListAdapter.hideDelete(false)
        binding.savedCardRecyclerView.visibility = VISIBLE
    }

    override fun deleteCardV2Takamol(cardItem: ResultCardList, position: Int) {
        TODO("Not yet implemented")
    }

    override fun deleteCard(cardItem: ResultCardList, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Called by the adapter through GetSelectedCard. The card, its list position and the limit
     * flag go back with RESULT_OK, so ResultCardList must be storable as an Intent extra.
     */
    override fun selectCard(cardItem: ResultCardList, position: Int) {
        val resultIntent = Intent()
        resultIntent.putExtra("cardItem", cardItem)
        resultIntent.putExtra("position", position)
        resultIntent.putExtra("rememberMe", isDisableRememberMe)

        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
