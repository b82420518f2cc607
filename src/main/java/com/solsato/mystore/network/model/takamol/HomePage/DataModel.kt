/*
 * A closed set of four row kinds, so a when over DataModel can cover every case without an else
 * branch.
 */
package com.solsato.mystore.network.model.takamol.HomePage

sealed class DataModel {

    /**
     * Only this kind carries styling data, a colour as an Int.
     */
    data class Header(
        val bgColor: Int,
        val title: String
    ) : DataModel()

    data class Family(
        val name: String,
        val relationship: String
    ) : DataModel()

    data class Friend(
        val name: String,
        val gender: String
    ): DataModel()

    data class Colleague(
        val name: String,
        val organization: String,
        val designation: String
    ): DataModel()

}
