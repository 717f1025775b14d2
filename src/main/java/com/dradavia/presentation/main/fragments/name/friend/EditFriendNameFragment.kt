/*
 * Edits the display name of a followed user passed in through navigation arguments. init
 * subscribes to the view model, then prefills the field. Submitting sends a copy of the friend
 * with the new displayName to the view model. Its updateData stream drives progress, and on
 * success the returned data is handed back to the previous screen before popping this one; errors
 * show a short toast.
 */
package com.dradavia.presentation.main.fragments.name.friend

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.presentation.main.fragments.name.core.BaseEditNameFragment
import com.dradavia.presentation.main.fragments.name.friend.viewmodel.EditFriendNameViewModel
import com.dradavia.util.extension.setNavigationResult
import com.dradavia.util.extension.showShort
import kotlinx.android.synthetic.main.edit_name_fragment.view.*

class EditFriendNameFragment : BaseEditNameFragment() {

    private val viewModel: EditFriendNameViewModel by viewModels {
        factory
    }

    // Lazy, so the arguments are read on first use, once the fragment's arguments are available.
    private val friend: FollowingModel by lazy {
        val args = navArgs<EditFriendNameFragmentArgs>().value
        args.EditFriendNameArgs.friend
    }

    override val title = R.string.edit_friend_name_screen_title

    override fun init(savedInstanceState: Bundle?) {
        subscribeObservables()
        setInitFriendName()
    }

    // Compares against displayName, so leaving the name unchanged keeps OK disabled without an
    // error message.
    override fun isSameName(name: String): Boolean = name == friend.displayName

    override fun updateName(name: String) = viewModel.update(friend.copy(displayName = name))

    private fun subscribeObservables() {
        viewModel.updateData.observe(viewLifecycleOwner, {
            // Progress is hidden on every emission first, so only Loading leaves it visible.
            progressHandler?.hideProgress()
            when (it) {
                is Resource.Loading -> progressHandler?.showProgress()
                is Resource.Success -> {
                    // The result is set before popping so the previous destination can read it
                    // when it resumes.
                    setNavigationResult(it.data)
                    findNavController().popBackStack()
                }
                is Resource.Error -> requireContext().showShort(
                    errorsHandler.getErrorMessage(
                        it.exception
                    )
                )
            }
        })
    }

    private fun setInitFriendName() {
        requireView().tiedEditNameScreen?.setText(friend.displayValue)
        // Puts the cursor after the prefilled text.
        requireView().tiedEditNameScreen?.setSelection(friend.displayValue.length)
    }
}
