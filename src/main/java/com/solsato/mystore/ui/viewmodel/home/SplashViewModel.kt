package com.solsato.mystore.ui.viewmodel.home

import androidx.lifecycle.ViewModel
import com.solsato.mystore.network.repository.MainRepository

/**
 * Only ViewModelFactory names this view model; no screen calls a member of it.
 */
class SplashViewModel(private val mainRepository: MainRepository) : ViewModel()
