/*
 * Lets the user edit their own name on top of BaseEditNameFragment, which is where factory,
 * progressHandler and errorsHandler come from. The view model's name fills the text field, and
 * entered names are compared with it before new ones go to the view model. Update results show
 * progress, navigate back on success or show a short error message.
 */
package com.dradavia.presentation.main.fragments.name.user

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.presentation.main.fragments.name.core.BaseEditNameFragment
import com.dradavia.presentation.main.fragments.name.user.viewmodel.EditNameViewModel
import com.dradavia.util.extension.showShort

class EditNameFragment : BaseEditNameFragment() {
    override val title: Int
        get() = R.string.edit_name_screen_title

    private val viewModel by viewModels<EditNameViewModel> { factory }

    override fun init(savedInstanceState: Bundle?) = subscribeObservables()

    /**
     * Before nameData has a value this compares against null, so any entered name counts as
     * different.
     */
    override fun isSameName(name: String): Boolean = name == viewModel.nameData.value

    override fun updateName(name: String) = viewModel.updateName(name)

    private fun subscribeObservables() {
        viewModel.nameData.observe(viewLifecycleOwner, Observer<String> { name ->
            view!!.findViewById<TextInputEditText>(R.id.tiedEditNameScreen)?.setText(name)
            // Moves the cursor to the end of the text just set, or to 0 if the text is null.
            view!!.findViewById<TextInputEditText>(R.id.tiedEditNameScreen)?.setSelection(
                view!!.findViewById<TextInputEditText>(R.id.tiedEditNameScreen)?.text?.length ?: 0
            )
        })
        viewModel.updateNameData.observe(viewLifecycleOwner, Observer<Resource<Unit>> { result ->
            progressHandler?.hideProgress()
            when (result) {
                is Resource.Loading -> progressHandler?.showProgress()
                is Resource.Success -> findNavController().navigateUp()
                is Resource.Error -> requireContext().showShort(errorsHandler.getErrorMessage(result.exception))
            }
        })
    }
}
