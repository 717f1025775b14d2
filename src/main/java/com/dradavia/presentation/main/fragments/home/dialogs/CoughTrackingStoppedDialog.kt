/*
 * Shows a full-screen dialog that tells the user cough tracking has stopped, with one button to
 * cancel and one to resume. The companion show method is the entry point: it reuses a dialog
 * already registered under TAG, attaches the resume callback and shows the dialog only if it is
 * not already added. The callback lives only in memory and is cleared on dismiss. If the system
 * recreates this dialog, the resume button just closes it.
 */
package com.dradavia.presentation.main.fragments.home.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dradavia.R

class CoughTrackingStoppedDialog : DialogFragment() {

    /* When the user chooses to resume cough tracking, trigger this callback */
    private var onResumeServiceClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_service_stopped, container, false)
    }

    /**
     * The window background is made transparent and the window stretched to fill the screen, so
     * the inflated layout draws its own centred card.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }

    /**
     * The view is non-null here because this runs from onViewCreated. The nullable casts mean a
     * layout missing either id simply gets no listener.
     */
    private fun setListeners() {
        (view!!.findViewById(R.id.tvCancelBtn) as AppCompatTextView?)?.setOnClickListener {
            dismiss()
        }
        (view!!.findViewById(R.id.tvResumeBtn) as AppCompatTextView?)?.setOnClickListener {
            // The callback runs before dismiss, because dismissing leads to onDismiss, which nulls
            // the callback.
            onResumeServiceClick?.invoke()
            dismiss()
        }
    }

    /**
     * Clearing the callback drops the caller's lambda, so the dismissed fragment does not keep
     * whatever that lambda captured.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onResumeServiceClick = null
        super.onDismiss(dialog)
    }

    companion object {

        private val TAG = CoughTrackingStoppedDialog::class.java.name

        /**
         * If a dialog is already registered under TAG, the new callback replaces its old one
         * instead of a second dialog being created.
         */
        fun show(fragmentManager: FragmentManager, onResumeServiceClick: () -> Unit){
            var dialog: CoughTrackingStoppedDialog? =
                fragmentManager.findFragmentByTag(TAG) as? CoughTrackingStoppedDialog

            if (dialog == null) {
                dialog = CoughTrackingStoppedDialog()
            }
            dialog.onResumeServiceClick = onResumeServiceClick
            // showNow commits at once, so a second show call made right after finds the dialog by
            // tag with isAdded true and does not add it twice.
            if (!dialog.isAdded) {
                dialog.showNow(fragmentManager, TAG)
            }
        }
    }
}
