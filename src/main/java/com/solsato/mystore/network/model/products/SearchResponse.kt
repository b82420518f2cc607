/*
 * Represents search results as an ArrayList of SearchResponseItem, so every list operation applies
 * directly.
 */
package com.solsato.mystore.network.model.products

class SearchResponse : ArrayList<SearchResponseItem>()
