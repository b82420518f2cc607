/*
 * Shows a payment failure screen built from two intent extras, an order id and an error message.
 * onCreate reads them and swaps the failure message text when an id is present. It then calls
 * constructMessage, which picks a title template by whether the id is empty and passes it to more
 * to format and bold. The toolbar's navigation button closes the screen.
 */
package com.solsato.mystore.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.appcompat.app.AppCompatActivity
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityPaymentFailureBinding

class PaymentFailureActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPaymentFailureBinding
    private var orderUUID: String = ""
    private var errorMessage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentFailureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getStringExtra returns null for an absent extra, which is read here as empty text,
        // so a missing extra counts as empty.
        orderUUID = intent.getStringExtra("order_uuid") ?: ""
        errorMessage = intent.getStringExtra("error_message") ?: ""

        if (orderUUID.isEmpty()) {
            orderUUID = ""
        } else {
            // Only a non-empty order id replaces the failure message; with an empty one the
            // layout's own text stays.
            binding.failureMessage.text = getString(R.string.failure_message_2)
        }

        constructMessage(orderUUID, errorMessage)


        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Both templates are formatted with the same two arguments in the same order, order id first
     * and error message second, so each resource's placeholders are filled in that order.
     */
    fun constructMessage(orderId: String, errorMessage: String) {
        if (orderId.isEmpty()) {
            val errorMessageString = getString(R.string.oh_something_went_wrong2)
            more(orderId, errorMessageString, errorMessage)
        } else {
            val errorMessageString = getString(R.string.oh_something_went_wrong)
            more(orderId, errorMessageString, errorMessage)
        }
    }

    // Formats the title and puts the embedded values in bold
    private fun more(orderId: String, errorMessageString: String, errorMessage: String) {
        if (orderId.isEmpty()) {
            val fullMessage =
                String.format(errorMessageString, orderId, errorMessage)
            val spannable = SpannableString(fullMessage)

            val firstStart = fullMessage.indexOf(orderId)
            val firstEnd = firstStart + orderId.length
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                firstStart,
                firstEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // indexOf finds only the first occurrence, so if the error text also appears earlier
            // in the template, that earlier copy is the one made bold.
            val secondStart = fullMessage.indexOf(errorMessage)
            val secondEnd = secondStart + errorMessage.length
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                secondStart,
                secondEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvFailureTitle.text = spannable
        } else {
            // With an order id present, only the error message is bolded and the id stays in plain
            // weight.
            val fullMessage = String.format(errorMessageString, orderId, errorMessage)
            val spannable = SpannableString(fullMessage)

            val secondStart = fullMessage.indexOf(errorMessage)
            val secondEnd = secondStart + errorMessage.length
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                secondStart,
                secondEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvFailureTitle.text = spannable
        }
    }
}
