/*
 * Three states a request's result can report: success, error, loading.
 */
package com.solsato.mystore.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
