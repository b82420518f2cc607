package com.solsato.mystore.ui.activity.authorizedDealer

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.databinding.ActivityAuthorizedDealersBinding
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.authorizedDealer.AuthorizedDealerAdapter
import com.solsato.mystore.ui.adapter.authorizedDealer.GetSelectedDealer

/**
 * Authorised dealers screen, opened from Support. The app's API serves no dealer list, so the
 * list starts empty and stays so; AuthorizedDealerAdapter shows each dealer's image once rows are
 * given to it through addDealers.
 */
class AuthorizedDealerActivity : BaseActivity(), GetSelectedDealer {
    private lateinit var binding: ActivityAuthorizedDealersBinding
    private lateinit var authorizedDealerAdapter: AuthorizedDealerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorizedDealersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
    }

    private fun setupUI() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.loading.visibility = View.GONE
        binding.recyclerViewDealers.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        authorizedDealerAdapter = AuthorizedDealerAdapter(this, ArrayList(), this)
        binding.recyclerViewDealers.adapter = authorizedDealerAdapter
    }

    /**
     * The adapter's rows report no choice, so there is nothing to act on.
     */
    override fun getSelectedDealer(selectedBrand: String) {
    }
}
