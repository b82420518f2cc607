/*
 * Lets a signed-in customer change the account password. onCreateView inflates the binding, builds
 * the view model and wires the listeners, and onHiddenChanged later reads that binding to refill
 * the email and reset the form. Save checks that both fields are filled, then updatePassword
 * observes the request: LOADING shows the spinner, a 200 with a true body resets the form, and a
 * 400 puts the server message in the error label under the fields.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solsato.mystore.databinding.FragmentAccountPasswordBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.AccountPwdViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

/**
 * Account password screen, shown by HomeActivity from account settings. It shows the customer's
 * email; the edit link opens the current and new password fields, and save sends both to the
 * password update. Each time the screen is shown it leaves edit mode with empty fields.
 */
class AccountPwdFragment : Fragment() {
    private lateinit var binding: FragmentAccountPasswordBinding
    private lateinit var viewModel: AccountPwdViewModel
    /**
     * Read once when the fragment is built; email, language and access token are then taken from
     * it each time they are needed.
     */
    private val sharedPrefInstance = SharedPrefrenceManager.sharedPrefInstance

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountPasswordBinding.inflate(inflater, container, false)
        setupViewModel()
        setupUI()
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The framework calls onHiddenChanged only when a hide or show changes the hidden state,
        // not on the first add, so the email is filled only on those changes.
        if (!hidden) {
            binding.etEmail.setText(sharedPrefInstance.userEmail)
            // The email is shown for reference only and cannot be edited here.
            binding.etEmail.isEnabled = false
            closeEdit()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[AccountPwdViewModel::class.java]
    }

    private fun setupUI() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // HomeActivity.
        binding.tvBack.setOnClickListener {
            (activity as HomeActivity).backToAccountSettingsFragment()
        }
        binding.tvEditPwd.setOnClickListener {
            binding.llChangePwd.visibility = View.VISIBLE
        }
        binding.btnCancelPwd.setOnClickListener {
            closeEdit()
        }
        binding.passwordEyeCurrent.setOnClickListener {
            togglePassword(binding.passwordEyeCurrent, binding.etCurrentPwd)
        }
        binding.passwordEyeNew.setOnClickListener {
            togglePassword(binding.passwordEyeNew, binding.etNewPwd)
        }
        binding.btnSavePwd.setOnClickListener {
            val currentPassword = binding.etCurrentPwd.text.toString()
            val newPassword = binding.etNewPwd.text.toString()
            // The check is isEmpty, not isBlank, so a password of only spaces passes and is sent.
            if (currentPassword.isEmpty() || newPassword.isEmpty()) {
                // The English text is used only when deviceLanguage equals LANGUAGE.EN.savedName;
                // any other value gives the Arabic text.
                showError(
                    if (sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) "Password is Empty"
                    else "يجب ادخال الرقم السري"
                )
            } else {
                // Hides an earlier error before the request starts, so a new 400 message replaces
                // it.
                binding.labelPwdError.visibility = View.GONE
                updatePassword(currentPassword, newPassword)
            }
        }
    }

    /**
     * A selected eye shows the password as plain text; the cursor stays at the end.
     */
    private fun togglePassword(eye: ImageView, field: EditText) {
        // isSelected holds the toggle state: the first tap shows plain text and the next tap masks
        // it again.
        if (!eye.isSelected) {
            eye.isSelected = true
            field.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            eye.isSelected = false
            field.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        field.setSelection(field.length())
    }

    /**
     * Shared by cancel, a successful save and each show, so the form always returns to its closed,
     * empty state.
     */
    private fun closeEdit() {
        binding.llChangePwd.visibility = View.GONE
        binding.labelPwdError.visibility = View.GONE
        binding.etCurrentPwd.setText("")
        binding.etNewPwd.setText("")
    }

    private fun showError(message: String) {
        binding.labelPwdError.text = message
        binding.labelPwdError.visibility = View.VISIBLE
    }

    /**
     * Both passwords go in the request body as they were typed.
     */
    private fun updatePassword(currentPassword: String, newPassword: String) {
        val pwdQuery = HashMap<String, String>()
        pwdQuery["currentPassword"] = currentPassword
        pwdQuery["newPassword"] = newPassword
        // Each tap on save sends a new request and adds a new observer, tied to the view lifecycle
        // so it stops when the view is destroyed.
        viewModel.updateUserPassword("bearer ${sharedPrefInstance.customerAccessToken}", pwdQuery)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = View.GONE
                        // Codes other than 200 and 400 only hide the spinner, with no message.
                        when (resource.data!!.code()) {
                            200 -> {
                                // A 200 whose body is false or null leaves the fields as typed and
                                // shows nothing.
                                if (resource.data!!.body() == true) {
                                    requireContext().showShortToast(
                                        if (sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) "Password changed successfully"
                                        else "تم تغيير الرقم السري بنجاح"
                                    )
                                    closeEdit()
                                }
                            }
                            400 -> {
                                // A 400 carries its text in the "message" field of the JSON
                                // error body.
                                showError(
                                    JSONObject(resource.data!!.errorBody()?.string()!!).getString("message")
                                )
                            }
                        }
                    }
                    // A failed call only hides the spinner; the form stays open with its input.
                    Status.ERROR -> {
                        binding.loading.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }
                }
            }
    }
}
