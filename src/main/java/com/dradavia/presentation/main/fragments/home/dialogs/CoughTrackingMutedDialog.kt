package com.dradavia.presentation.main.fragments.home.dialogs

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

/**
 * Tells the user that cough tracking is muted while another app holds the microphone. Tracking
 * goes on by itself once the microphone is free, so the dialog only needs to be closed.
 */
class CoughTrackingMutedDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_service_muted, container, false)
    }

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

        view.findViewById<AppCompatTextView>(R.id.tvOkBtn)?.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        private val TAG = CoughTrackingMutedDialog::class.java.name

        fun show(fragmentManager: FragmentManager) {
            // An existing instance is reused by tag, so repeated calls don't stack dialogs.
            val dialog = fragmentManager.findFragmentByTag(TAG) as? CoughTrackingMutedDialog
                ?: CoughTrackingMutedDialog()
            if (!dialog.isAdded) {
                dialog.showNow(fragmentManager, TAG)
            }
        }
    }
}
