package com.solsato.mystore.ui.viewmodel.productdetail

import androidx.lifecycle.ViewModel
import com.solsato.mystore.network.repository.MainRepository

/**
 * ProductDetailActivity only declares a nullable field of this type and never requests it, so
 * ViewModelFactory has no branch for it.
 */
class StorageListViewModel(private val mainRepository: MainRepository) : ViewModel()
