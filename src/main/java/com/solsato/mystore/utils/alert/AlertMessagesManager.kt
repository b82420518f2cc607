/*
 * Builds the app's custom dialogs. Each function puts a layout into a plain Dialog with no title
 * bar and a transparent window background, so only the layout's own shape is drawn. It then finds
 * the buttons by id and attaches listeners that dismiss the dialog before running the caller's
 * callback. The OTP, Qitaf, yes/no and login builders return the dialog unshown, so the caller
 * must call show(). The other public functions show it at once, and the one-button ones all go
 * through the private builder at the end. Input dialogs check the typed text and show a toast
 * instead of closing when it fails.
 */
package com.solsato.mystore.utils.alert

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.authentication.LoginActivity
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.showShortToast

object AlertMessagesManager {
    /**
     * Fetched once, when the object is first accessed, and kept for the object's lifetime.
     */
    val sharedPref = SharedPrefrenceManager.getSharedPrefInstance()


    /**
     * The confirm button accepts any text of four or more characters; there is no digit or
     * upper-length check. For example, "12" shows the toast and keeps the dialog open, while
     * "abcd" closes it and passes the dialog to okAction.
     */
    @SuppressLint("SetTextI18n")
    fun showAlertDialogOTP(context: Context, okAction: ((dialog: Dialog) -> Unit)) : Dialog {
        val dialog =  Dialog(context).apply {
            // This must come before setContentView, because Android rejects window feature
            // requests after content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.alert_enter_otp)

            findViewById<Button>(R.id.btnCancel).setOnClickListener {
                dismiss()
            }

            findViewById<Button>(R.id.btnConfirm).setOnClickListener {
                var msg = (findViewById<EditText>(R.id.etOTP).text.toString())
                if(msg.isNotEmpty() && msg.length>=4){
                    // The dialog is dismissed first, so okAction runs with the dialog already
                    // closed but still holding its views.
                    dismiss()
                    okAction.invoke(this)
                }else{
                    showShortToast(context, "Please enter valid OTP")
                }
            }
        }
        return dialog
    }

    /**
     * The PIN is checked before the amount, so when both are invalid only the PIN toast appears.
     * The amount only has to be non-empty, so "0" passes. The dialog is returned unshown.
     */
    @SuppressLint("SetTextI18n")
    fun showAlertDialogQitaf(context: Context, okAction: ((dialog: Dialog) -> Unit)) : Dialog {
        val dialog =  Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.alert_qitaf_pin)

            findViewById<Button>(R.id.btnCancelQitaf).setOnClickListener {
                dismiss()
            }

            findViewById<Button>(R.id.btnConfirmQitaf).setOnClickListener {
                var msg = (findViewById<EditText>(R.id.etOTPQitaf).text.toString())
                if(msg.isNotEmpty() && msg.length>=4){
                    var amount = (findViewById<EditText>(R.id.etAmount).text.toString())
                    if(amount.isEmpty()){
                        showShortToast(context, context.getString(R.string.please_enter_amount))
                    }else{
                        dismiss()
                        okAction.invoke(this)
                    }
                }else{
                    showShortToast(context, context.getString(R.string.please_enter_valid_otp))
                }
            }
        }
        return dialog
    }

    @SuppressLint("SetTextI18n")
    fun showYesNoAlert(context: Context, title: String, message: String, okAction: ((dialog: Dialog) -> Unit)): Dialog {
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.alert_yes_no)

            // Both texts are set on every call; the apply blocks add no condition.
            title.apply {
                findViewById<TextView>(R.id.title).text = title
            }

            message.apply {
                findViewById<TextView>(R.id.message_body).text = message
            }

            findViewById<Button>(R.id.no_btn).setOnClickListener {
                dismiss()
            }

            findViewById<Button>(R.id.yes_btn).setOnClickListener {
                dismiss()
                okAction.invoke(this)
            }
        }
        return dialog
    }

    /**
     * The yes button dismisses the dialog and starts LoginActivity from the given context; no
     * callback is involved.
     */
    @SuppressLint("SetTextI18n")
    fun showLoginAlert(context: Context): Dialog {
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.alert_login_navaigation)

            findViewById<Button>(R.id.no_btn).setOnClickListener {
                dismiss()
            }

            findViewById<Button>(R.id.yes_btn).setOnClickListener {
                dismiss()
                val intent = Intent(context, LoginActivity::class.java)
                context.startActivity(intent)
            }
        }
        return dialog
    }

    /**
     * The dialog is shown at once under the localized info title, and nothing is returned, so the
     * caller cannot close it from code.
     */
    fun showNormalMessageWithAction(context: Context,setMessage: String, action: ((dialog: Dialog) -> Unit)) {
        createOneButtonAlertDialog(context, setMessage, context.getString(R.string.info), action)
            .apply { show() }

    }



    /**
     * A confirm/cancel dialog, shown at once. Either button closes it and runs its action.
     */
    fun showConfirmCancelAlert(context: Context, title: String, message: String, okAction: () -> Unit, cancelAction: () -> Unit) {
        // The dialog is not returned. If it is closed by the back button rather than a button,
        // cancelAction does not run, because only the no button's listener calls it.
        Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.alert_confirm_cancel)
            findViewById<TextView>(R.id.title).text = title
            findViewById<TextView>(R.id.message_body).text = message
            findViewById<Button>(R.id.yes_btn).setOnClickListener {
                dismiss()
                okAction.invoke()
            }
            findViewById<Button>(R.id.no_btn).setOnClickListener {
                dismiss()
                cancelAction.invoke()
            }
        }.show()
    }

    /** The same with nothing to do on cancel. */
    fun showConfirmCancelAlert2(context: Context, title: String, message: String, okAction: () -> Unit) =
        showConfirmCancelAlert(context, title, message, okAction) {}

    /** Asks for feedback: okAction to give it, cancelAction to decline. */
    fun showFeedbackPopUp(context: Context, title: String, message: String, okAction: () -> Unit, cancelAction: () -> Unit) =
        showConfirmCancelAlert(context, title, message, okAction, cancelAction)

    /** A disclaimer with one button, shown at once; the button runs action. */
    fun showDisclaimerMessage(context: Context, message: String, title: String, action: () -> Unit) {
        // The lambda turns the no-argument action into the builder's dialog-taking callback and
        // ignores the dialog.
        createOneButtonAlertDialog(context, message, title) { action.invoke() }.show()
    }

    /** A message with one button, shown at once; the button runs action. */
    fun showTryAgainWithAction(context: Context, message: String, action: () -> Unit) {
        createOneButtonAlertDialog(context, message, context.getString(R.string.info)) { action.invoke() }.show()
    }

    /**
     * The builder returns the dialog unshown, and each public caller shows it. Here the background
     * is set before requestWindowFeature, which still comes before setContentView as it must. A
     * caller that omits title gets the default value.
     */
    @SuppressLint("SetTextI18n")
    private fun createOneButtonAlertDialog(
        context: Context,
        setMessage: String,
        title: String = "",
        okAction: ((dialog: Dialog) -> Unit)
    ): Dialog {
        val dialog = Dialog(context).apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.one_btn_dialog_message_layout)
            val msgFld: TextView = findViewById(R.id.message_body)
            val titleFld: TextView = findViewById(R.id.title)
            titleFld.text = title
            msgFld.text = setMessage
            val yesBtn: Button = findViewById(R.id.ok_button)
            // There is one button, so this listener is the only way the callback runs.
            yesBtn.setOnClickListener {
                dismiss()
                okAction.invoke(this)
            }
        }
        return dialog


    }


}
