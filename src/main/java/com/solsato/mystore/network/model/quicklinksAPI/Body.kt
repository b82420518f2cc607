package com.solsato.mystore.network.model.quicklinksAPI

/**
 * The body of a CMS answer of the newer API: the common takamol body.
 */
typealias Body = com.solsato.mystore.network.model.takamol.Body
