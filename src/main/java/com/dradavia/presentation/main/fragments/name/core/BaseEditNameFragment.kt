/*
 * Base screen for editing a name, where subclasses supply the title, the initial state, the
 * same-name check and the update action. initView sets the title, shows the keyboard, wires the
 * listeners and only then calls the subclass init. Every text change trims and validates the
 * input, which toggles the OK button and the error text. An OK tap or the keyboard Done action
 * passes the trimmed text to updateName.
 */
package com.dradavia.presentation.main.fragments.name.core

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.extension.hideKeyboard
import com.dradavia.util.extension.setCustomError
import com.dradavia.util.extension.showKeyboard
import kotlinx.android.synthetic.main.edit_name_fragment.view.*
import javax.inject.Inject

abstract class BaseEditNameFragment: BaseDaggerFragment(R.layout.edit_name_fragment) {

    companion object {
        /**
         * Both bounds are inclusive and apply to the trimmed text. For example, "ab" gets the
         * length error, "abc" passes, and 31 characters fail again.
         */
        private const val MIN_NAME_LENGTH = 3
        private const val MAX_NAME_LENGTH = 30
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Listeners are attached before init, so when a subclass prefills the field in init, the text
     * watcher fires and validation sets the initial OK button and error state.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requireView().tvEditNameScreenTitle?.setText(title)
        view?.showKeyboard()
        initListeners()
        init(savedInstanceState)
    }

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun isSameName(name: String): Boolean

    abstract fun updateName(name: String)

    private fun initListeners() {
        requireView().ivEditNameScreenBack?.setOnClickListener {
            view?.hideKeyboard()
            findNavController().navigateUp()
        }

        requireView().mbEditNameScreenOk?.setOnClickListener {
            // The submitted name is trimmed, matching what validation checked. The click does
            // nothing only if the field or its text is absent.
            val name = requireView().tiedEditNameScreen?.text?.toString()?.trim() ?: return@setOnClickListener
            updateName(name)
        }

        requireView().tiedEditNameScreen?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke. The callback enables OK only for a valid, changed name
                // and shows or clears the error below the input layout.
                validateName(s?.toString()) { isValid, error ->
                    requireView().mbEditNameScreenOk.isEnabled = isValid
                    requireView().tilEditNameScreen?.setCustomError(error, requireView().tvEditNameScreenError)
                }
            }
        })

        requireView().tiedEditNameScreen?.setOnEditorActionListener { _, actionId, _ ->
            if ((actionId == EditorInfo.IME_ACTION_DONE) && requireView().mbEditNameScreenOk.isEnabled) {
                requireView().tiedEditNameScreen?.text?.toString()?.trim()?.let { name ->
                    requireView().tiedEditNameScreen?.hideKeyboard()
                    updateName(name)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Reports its result through the callback rather than a return value. An empty result is
     * invalid with the empty-name message. A length of 3 to 30 is valid unless isSameName says it
     * is unchanged, in which case it is invalid with no message. Any other length is invalid with
     * the length message.
     */
    private fun validateName(name: String?, onValidation: (Boolean, String?) -> Unit) {
        val trimmedName = name?.trim()
        when {
            // Whitespace-only input trims to an empty string and lands here. For example, "   "
            // gives the empty-name error, while "  Al  " trims to "Al" (length 2) and falls to the
            // length error.
            trimmedName.isNullOrEmpty() -> onValidation(false, getString(R.string.edit_name_empty_name_error))
            (MIN_NAME_LENGTH <= trimmedName.length) && (MAX_NAME_LENGTH >= trimmedName.length) -> {
                if (isSameName(trimmedName)) onValidation(false, null)
                else onValidation(true, null)
            }
            else -> onValidation(false, getString(R.string.edit_name_name_length_error))
        }
    }

    /**
     * String resource id shown in the screen title.
     */
    abstract val title: Int
}
