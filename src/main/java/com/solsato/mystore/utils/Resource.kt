package com.solsato.mystore.utils

import com.solsato.mystore.utils.Status as State

/**
 * The result of a request as the screens observe it: its state, the data (a Retrofit Response for
 * API calls) and an error message.
 */
data class Resource<out T>(val status: State, val data: T?, val message: String?) {

    /** The states under the name some screens use: Resource.Status.SUCCESS and so on. */
    object Status { val SUCCESS = State.SUCCESS; val ERROR = State.ERROR; val LOADING = State.LOADING }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(status = State.SUCCESS, data = data, message = null)

        fun <T> error(data: T?, message: String): Resource<T> = Resource(status = State.ERROR, data = data, message = message)

        fun <T> loading(data: T?): Resource<T> = Resource(status = State.LOADING, data = data, message = null)
    }
}
