/*
 * Immutable pair naming a category and its UUID, both non-null.
 */
package com.solsato.mystore.network.model.takamol.HomePage

data class Breadcrumb(

    val categoryName: String,
    val categoryUuid: String
)
