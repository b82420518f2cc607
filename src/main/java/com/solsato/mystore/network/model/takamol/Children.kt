/*
 * A recursive category node whose children list holds further Children nodes, forming a tree.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class Children(
    val categoryName: String,
    val iconImage: String,
    val children: List<Children>,
    val slug: String,
    val uuid: String,
    var isOpen : Boolean = false
) : Serializable
