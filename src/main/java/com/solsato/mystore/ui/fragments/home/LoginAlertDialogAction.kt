/*
 * A stateless singleton dialog callback that runs the callAction extension on the dialog's
 * context.
 */
package com.solsato.mystore.ui.fragments.home

import android.app.Dialog
import com.solsato.mystore.utils.callAction

object LoginAlertDialogAction: (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.context.callAction()
    }

}
