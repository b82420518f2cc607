package com.solsato.mystore.ui.activity.orderList

private const val CURRENT_PAGE_INDEX_KEY = "com.example.pdf.opendocument.state.CURRENT_PAGE_INDEX_KEY"
private const val INITIAL_PAGE_INDEX = 0 // Set to 0 for first page, but 1 for second page
/**
 * The log tag names a fragment, not this activity.
 */
private const val TAG = "OpenDocumentFragment"
