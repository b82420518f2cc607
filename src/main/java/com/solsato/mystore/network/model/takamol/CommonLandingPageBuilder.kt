/*
 * Carries a single caller-set uuid, which stays null until assigned.
 */
package com.solsato.mystore.network.model.takamol

class CommonLandingPageBuilder {
    var uuid: String? = null
}
