package com.solsato.mystore.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the fragments of one activity (it is requested with the activity as owner and the
 * default factory, so it takes no repository). The fragments post here and the activity observes.
 */
class SharedViewModel : ViewModel() {

    val isInstallment = MutableLiveData<Boolean>()
    val tenure = MutableLiveData<String>()
    val discountType = MutableLiveData<String>()
    val viewMoreClicked = MutableLiveData<Boolean>()

    /**
     * The employee discount choice: installment or not, the chosen tenure and the discount type.
     */
    fun sendValues(isInstallment: Boolean, tenure: String, discountType: String) {
        this.isInstallment.value = isInstallment
        this.tenure.value = tenure
        this.discountType.value = discountType
    }

    /**
     * The "view more" click of the rating tab, handed on to the activity.
     */
    fun onClickDelicate() {
        viewMoreClicked.value = true
    }
}
