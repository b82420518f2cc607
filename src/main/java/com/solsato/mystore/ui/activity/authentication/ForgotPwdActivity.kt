/*
 * The typed e-mail is checked on the device first, then LoginViewModel is asked for the reset and
 * its LiveData is watched until it settles. An empty or malformed address never reaches the
 * network. Only a 200 answer closes the screen; other codes go to onSuccessServerError, and
 * transport errors are toasted. The loading animation shows for LOADING and is hidden in every
 * final state.
 */
package com.solsato.mystore.ui.activity.authentication

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.ForgetPassword.ForgetPasswordRequestBuilder
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.authentication.LoginViewModel
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import com.solsato.mystore.utils.onSuccessServerError
import kotlinx.android.synthetic.main.activity_forgot_pwd.*

/**
 * Opened by LoginActivity's forgot-password link: sends the e-mail's password-reset request to the
 * newer gateway and, once it is taken, goes back to the login screen.
 */
class ForgotPwdActivity : BaseActivity() {

    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_pwd)
        // The factory wraps the shared Retrofit service, and ViewModelProvider keeps the same
        // LoginViewModel across configuration changes.
        viewModel = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(
            LoginViewModel::class.java
        )

        tvBack.setOnClickListener {
            finish()
        }

        send_btn.setOnClickListener {
            val email = et_email_forgot.text.toString().trim()
            // The same errors as the login screen's e-mail field.
            if (email.isEmpty()) {
                showShortToast(this, getString(R.string.email_is_empty))
                et_email_forgot.error = getString(R.string.email_is_empty)
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                et_email_forgot.error = getString(R.string.invalid_email_address)
            } else {
                forgetPassword(ForgetPasswordRequestBuilder().apply { this.email = email })
            }
        }
    }

    private fun forgetPassword(forgetPasswordRequestBuilder: ForgetPasswordRequestBuilder) {
        // The observer is bound to this activity's lifecycle, so it stops once the screen is
        // destroyed.
        viewModel.forgetPassword(forgetPasswordRequestBuilder).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // SUCCESS only means a response arrived; the HTTP code decides, so a 4xx
                    // answer still goes to the else branch.
                    if (it.data != null && it.data.code() == 200) {
                        loading.visibility = View.GONE
                        // The message is toasted only if the chain yields one; finish() runs
                        // either way.
                        it.data.body()?.getBody()?.getMessage()?.let { message -> showLongToast(this, message) }
                        finish()
                    } else {
                        onSuccessServerError(loading, this, it)
                    }
                }
                Status.LOADING -> {
                    loading.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    loading.visibility = View.GONE
                    it.message?.let { message -> showLongToast(this, message) }
                }
            }
        }
    }
}
