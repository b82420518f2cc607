package com.solsato.mystore.ui.viewmodel.authorizeddealer

import androidx.lifecycle.ViewModel
import com.solsato.mystore.network.repository.MainRepository

/**
 * Only ViewModelFactory names this view model; no screen calls a member of it.
 */
class AuthorizedDealerViewModel(private val mainRepository: MainRepository) : ViewModel()
