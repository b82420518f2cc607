/*
 * Receives the adapter position of an attachment row whose delete icon was tapped.
 */
package com.solsato.mystore.ui.adapter.help

interface DeleteFileList {
    fun deleteList(position: Int)
}
