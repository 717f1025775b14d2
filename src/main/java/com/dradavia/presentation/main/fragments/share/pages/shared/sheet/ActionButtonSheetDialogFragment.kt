/*
 * Bottom sheet that shows two actions titled by the caller plus a cancel entry, and reports the
 * chosen action to its parent fragment. Callers use show, which reuses a sheet found by tag or
 * builds one whose argument Bundle carries both titles. onAttach binds the parent as listener, and
 * onViewCreated checks the arguments before setting titles and click handlers. onDestroy drops the
 * listener, so any later click calls nothing.
 */
package com.dradavia.presentation.main.fragments.share.pages.shared.sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dradavia.R

class ActionButtonSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and cleared in onDestroy; the click handlers reach it through a null check,
     * so they do nothing once it is cleared.
     */
    private var listener: ActionBottomSheetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment must implement the listener, not the host activity; a parent of
            // another type ends in IllegalStateException at attach time.
            listener = parentFragment as ActionBottomSheetListener
        } catch (ex: ClassCastException) {
            throw IllegalStateException("Parent fragment($parentFragment) must implement ${ActionBottomSheetListener::class.java.name}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because DialogFragment applies the style when it builds the
        // dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.action_chooser_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        // If either title key is missing, checkArgumentsAndRun throws before any title or handler
        // is set.
        checkArgumentsAndRun(args) { arguments ->
            initTitles(arguments)
            initListeners()
        }
    }

    private fun initTitles(arguments: Bundle) {
        requireView().findViewById<TextView>(R.id.tvActionBottomSheetPrimary)?.text =
            arguments.getString(BUNDLE_KEY_ACTION_PRIMARY_TITLE)
        requireView().findViewById<TextView>(R.id.tvActionBottomSheetSecondary)?.text =
            arguments.getString(BUNDLE_KEY_ACTION_SECONDARY_TITLE)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    private fun initListeners() {
        requireView().findViewById<TextView>(R.id.tvActionBottomSheetPrimary)?.setOnClickListener {
            // Each action dismisses the sheet before notifying the listener, while cancel only
            // dismisses and sends no callback.
            dismiss()
            listener?.onActionPrimaryClick()
        }
        requireView().findViewById<TextView>(R.id.tvActionBottomSheetSecondary)?.setOnClickListener {
            dismiss()
            listener?.onActionSecondaryClick()
        }

        requireView().findViewById<TextView>(R.id.tvActionBottomSheetCancel)?.setOnClickListener {
            dismiss()
        }
    }

    private fun checkArgumentsAndRun(arguments: Bundle, onRun: (Bundle) -> Unit) {
        // Only the presence of the key is checked, so a key mapped to a null String passes and
        // leaves that title empty.
        if (!arguments.containsKey(BUNDLE_KEY_ACTION_PRIMARY_TITLE)) {
            throw IllegalStateException("Arguments can't be null")
        }
        if (!arguments.containsKey(BUNDLE_KEY_ACTION_SECONDARY_TITLE)) {
            throw IllegalStateException("Arguments can't be null")
        }

        onRun(arguments)
    }

    companion object {

        private val TAG = ActionButtonSheetDialogFragment::class.java.name

        private const val BUNDLE_KEY_ACTION_PRIMARY_TITLE =
            "bundle_key_action_primary_title"
        private const val BUNDLE_KEY_ACTION_SECONDARY_TITLE =
            "bundle_key_action_secondary_title"

        fun show(
            fragmentManager: FragmentManager,
            actionPrimaryTitle: String,
            actionSecondaryTitle: String
        ) {
            // A sheet already found under TAG is reused as it is, so titles passed in that call
            // are not applied to it.
            var dialogFragment =
                fragmentManager.findFragmentByTag(TAG) as? ActionButtonSheetDialogFragment
            if (dialogFragment == null) {
                dialogFragment = newInstance(actionPrimaryTitle, actionSecondaryTitle)
            }
            // This avoids calling show again on a sheet that is already added.
            if (!dialogFragment.isAdded) {
                // showNow commits synchronously, so a show call made right after this one finds
                // the sheet by tag and does not add it again.
                dialogFragment.showNow(fragmentManager, TAG)
            }
        }

        private fun newInstance(
            actionPrimaryTitle: String,
            actionSecondaryTitle: String
        ): ActionButtonSheetDialogFragment {

            return ActionButtonSheetDialogFragment().apply {
                val bundle = Bundle().apply {
                    putString(BUNDLE_KEY_ACTION_PRIMARY_TITLE, actionPrimaryTitle)
                    putString(BUNDLE_KEY_ACTION_SECONDARY_TITLE, actionSecondaryTitle)
                }
                arguments = bundle
            }
        }
    }

    interface ActionBottomSheetListener {
        fun onActionPrimaryClick()
        fun onActionSecondaryClick()
    }
}
