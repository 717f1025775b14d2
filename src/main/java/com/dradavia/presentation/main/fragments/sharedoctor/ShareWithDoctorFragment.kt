/*
 * Lets the user grant a doctor access by typing an email address. The grant button is enabled only
 * while the field has text. On tap it checks the address locally and, if it passes, hides the
 * keyboard and hands the address to the view model. The view model's addDoctorData stream drives
 * the rest: Loading shows progress, Success opens a dialog naming the returned user, and errors
 * show either a toast or an inline message under the field. Typing clears any inline message. The
 * listeners and the observer both look up views, so they are set up from initView.
 */
package com.dradavia.presentation.main.fragments.sharedoctor

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.sharedoctor.viewmodel.ShareWithDoctorViewModel
import com.dradavia.util.HyfeAlertDialog
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.extension.hideKeyboard
import com.dradavia.util.extension.isValidEmail
import com.dradavia.util.extension.setCustomError
import com.dradavia.util.extension.showShort

import javax.inject.Inject

class ShareWithDoctorFragment : BaseDaggerFragment(R.layout.share_with_doctor_fragment) {

    /**
     * The viewModels delegate reads this factory lazily, on the first access to viewModel, so the
     * field must be injected before that access.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: ShareWithDoctorViewModel by viewModels { factory }

    override fun initView(savedInstanceState: Bundle?) {
        initListeners()
        subscribeObservables()
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.logEvent(AnalyticEvent.ShareWithDoctorOpen)
    }

    private fun subscribeObservables() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not get a second one.
        viewModel.addDoctorData.observe(this.viewLifecycleOwner, Observer { data ->
            progressHandler?.hideProgress()
            // Progress is hidden on every emission and shown again only for Loading, so Success or
            // Error always ends the progress indicator.
            when (data) {
                is Resource.Success -> {
                    showSuccessDialog(data.data)
                }
                is Resource.Loading -> {
                    progressHandler?.showProgress()
                }
                is Resource.Error -> {
                    // A missing connection gives a short toast. A user who is not a doctor gets
                    // the error handler's message inline. Any other exception gets the generic
                    // request-error string inline.
                    when (data.exception) {
                        is Exceptions.NoConnectionException -> {
                            requireContext().showShort(errorsHandler.getErrorMessage(data.exception))
                        }
                        is Exceptions.UserNotDoctorException -> {
                            // The layout and the separate tvShareWithDoctorError view are both
                            // passed to setCustomError.
                            requireView().findViewById<TextInputLayout>(R.id.tilShareWithDoctorEmail)!!
                                .setCustomError(
                                    errorsHandler.getErrorMessage(data.exception),
                                    requireView().findViewById(R.id.tvShareWithDoctorError)
                                )
                        }
                        else -> {
                            requireView().findViewById<TextInputLayout>(R.id.tilShareWithDoctorEmail)!!
                                .setCustomError(
                                    getString(R.string.share_with_doctor_screen_request_error),
                                    requireView().findViewById(R.id.tvShareWithDoctorError)
                                )
                        }
                    }
                }
            }
        })
    }

    private fun initListeners() {
        // The safe calls mean a view missing from the layout just gets no listener.
        requireView().findViewById<AppCompatImageView>(R.id.ivShareWithDoctorBack)
            ?.setOnClickListener {
                findNavController().popBackStack()
            }
        requireView().findViewById<MaterialButton>(R.id.mbShareWithDoctorGrant)
            ?.setOnClickListener {
                // If the field is not found, the safe call yields null and toString gives the text
                // "null", which then goes through the same email check as any input.
                val email = requireView().findViewById<TextInputEditText>(R.id.tiedShareWithDoctorEmail)?.text.toString()
                handleGrantAccess(email)
            }
        requireView().findViewById<TextInputEditText>(R.id.tiedShareWithDoctorEmail)
            ?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Deleting down to an empty field gives length 0, which disables the button. Every
                // edit also clears the inline error left by the last attempt.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    updateGrantButtonState(text?.length ?: 0)
                    requireView().findViewById<TextInputLayout>(R.id.tilShareWithDoctorEmail)!!
                        .setCustomError(null, requireView().findViewById(R.id.tvShareWithDoctorError))
                }
            })
    }

    private fun handleGrantAccess(email: String) {
        // An invalid address never reaches the view model; only the inline email-format message is
        // shown.
        if (!email.isValidEmail()) {
            requireView().findViewById<TextInputLayout>(R.id.tilShareWithDoctorEmail)!!
                .setCustomError(
                    getString(R.string.share_with_doctor_screen_email_error),
                    requireView().findViewById(R.id.tvShareWithDoctorError)
                )
        } else {
            requireView().hideKeyboard()
            viewModel.addDoctor(email)
        }
    }

    private fun showSuccessDialog(userName: String) {
        HyfeAlertDialog.build {
            title = getString(R.string.share_with_doctor_screen_success_dialog_title)
            // userName is the data carried by Resource.Success, filled into the message string.
            message = getString(R.string.share_with_doctor_screen_success_dialog_message, userName)
            neutralButton = HyfeAlertDialog.Button(getString(R.string.all_ok)) {
                it.dismiss()
                // The dialog is dismissed first, then the screen is left by navigating up.
                findNavController().navigateUp()
            }
        }.show(requireContext(), viewLifecycleOwner)
    }

    /**
     * Any non-empty text enables the button; for example "a" enables it, and the format check only
     * runs on tap.
     */
    private fun updateGrantButtonState(inputLength: Int) {
        requireView().findViewById<MaterialButton>(R.id.mbShareWithDoctorGrant)
            ?.isEnabled = inputLength > 0
    }
}
