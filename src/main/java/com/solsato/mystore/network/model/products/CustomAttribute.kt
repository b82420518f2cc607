package com.solsato.mystore.network.model.products

/**
 * A product's custom attributes (its manufacturer): the same shape as the widget API's.
 */
typealias CustomAttribute = com.solsato.mystore.network.model.widgetAPI.CustomAttribute
