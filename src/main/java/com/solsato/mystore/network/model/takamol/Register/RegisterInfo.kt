package com.solsato.mystore.network.model.takamol.Register

/**
 * The register form: the same fields as the shop API's UserRegisterInfo.
 */
typealias RegisterInfo = com.solsato.mystore.network.model.authnetication.UserRegisterInfo
