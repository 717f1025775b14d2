/*
 * Takes feedback text from the user and hands it to an email intent, adding debug info when it
 * loads. The send button stays disabled while the text field is empty. Pressing send calls
 * loadDebugInfo, and the Loading, Success or Error results seen by the observer drive the progress
 * indicator and the mail body.
 */
package com.dradavia.presentation.main.fragments.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.feedback.viewmodel.FeedbackViewModel
import com.dradavia.util.extension.hideKeyboard
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.sendMailToIntent
import com.dradavia.util.extension.showKeyboard
import javax.inject.Inject

class FeedbackFragment : BaseDaggerFragment(R.layout.feedback_fragment) {

    /**
     * The viewModels delegate reads this factory only when viewModel is first used, so injection
     * must finish before then.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: FeedbackViewModel by viewModels { factory }

    override fun initView(savedInstanceState: Bundle?) {
        initListeners()
        view?.findViewById<AppCompatEditText>(R.id.etFeedbackScreen)?.showKeyboard()
        // Each emission first hides the progress indicator, so Loading shows it again while
        // Success and Error leave it hidden when the mail intent opens.
        viewModel.debugInfoLiveData.observe(viewLifecycleOwner) { data ->
            progressHandler?.hideProgress()
            // For the text "Bug here" and data "v1", Success builds the body "Bug here\n\nv1",
            // while Error sends the typed text alone.
            when (data) {
                is Resource.Loading -> progressHandler?.showProgress()
                is Resource.Success -> requireActivity().sendMailToIntent(
                    getString(R.string.feedback_email),
                    getString(R.string.feedback_subject),
                    view?.findViewById<AppCompatEditText>(R.id.etFeedbackScreen)?.text.toString() + "\n\n" + data.data
                )
                is Resource.Error -> requireActivity().sendMailToIntent(
                    getString(R.string.feedback_email),
                    getString(R.string.feedback_subject),
                    view?.findViewById<AppCompatEditText>(R.id.etFeedbackScreen)?.text.toString()
                )
            }
        }
    }

    private fun initListeners() {
        // Only the top and bottom padding follow the system window insets, and the left and right
        // padding are kept; the insets are returned as received.
        view?.setOnApplyWindowInsetsListener { view, insets ->
            logd(insets.toString())
            view.setPadding(
                view.paddingLeft,
                insets.systemWindowInsetTop,
                view.paddingRight,
                insets.systemWindowInsetBottom
            )
            return@setOnApplyWindowInsetsListener insets
        }

        view?.findViewById<AppCompatImageView>(R.id.ivFeedbackScreenBack)?.setOnClickListener {
            view?.findViewById<AppCompatEditText>(R.id.etFeedbackScreen)?.hideKeyboard()
            findNavController().popBackStack()
        }
        view?.findViewById<AppCompatEditText>(R.id.etFeedbackScreen)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // A null or zero-length text disables send, and any other text enables it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    view?.findViewById<MaterialButton>(R.id.mbFeedbackFragmentSend)?.isEnabled =
                        !(s.isNullOrEmpty())
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        // The mail is not sent here; it is sent from the observer in initView once debug info
        // resolves.
        view?.findViewById<MaterialButton>(R.id.mbFeedbackFragmentSend)?.setOnClickListener {
            view?.findViewById<AppCompatEditText>(R.id.etFeedbackScreen)?.hideKeyboard()
            viewModel.loadDebugInfo()
        }
    }
}
