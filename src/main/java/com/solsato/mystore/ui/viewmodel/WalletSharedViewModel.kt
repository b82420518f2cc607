package com.solsato.mystore.ui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Shared by the wallet tabs of one activity: true after a withdrawal succeeded.
 */
class WalletSharedViewModel : ViewModel() {

    var withdrawStatus = false
}
