package com.solsato.mystore.network.model.registerAPI

/**
 * One entry of a sign-in answer; data holds the customer's token.
 */
class BaseServiceResponse : BaseResponseData<List<UserDataResponse>>() {
    @JvmName("dataList") fun getData() = data
}
