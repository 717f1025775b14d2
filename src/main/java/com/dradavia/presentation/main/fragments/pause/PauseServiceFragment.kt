/*
 * Shows a bottom sheet whose rows pause or resume the cough tracking service and then close the
 * sheet. initPauseAction wires each pause row: it takes the label from PauseType.toTextTime and
 * passes the same PauseType to CoughTrackingService.pause. The resume row is shown according to
 * CoughTrackingService.isPaused. The companion show() reuses a sheet already registered under TAG
 * instead of adding a second one.
 */
package com.dradavia.presentation.main.fragments.pause

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dradavia.R
import com.dradavia.util.extension.setVisibility
import com.dradavia.util.service.cough.CoughTrackingService
import com.dradavia.util.service.cough.PauseType
import com.dradavia.util.service.cough.toTextTime

/**
 * Bottom sheet with the same timed pauses as the tracking notification (15 min, 1 h, 3 h). While
 * tracking is paused it also offers to resume.
 */
class PauseServiceFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme has to be set before the dialog is created, and onCreate runs before
        // that happens.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pause_service_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPauseAction(R.id.tvPauseServiceFragment15Min, PauseType.PauseType15Min())
        initPauseAction(R.id.tvPauseServiceFragment1Hour, PauseType.PauseType1Hour())
        initPauseAction(R.id.tvPauseServiceFragment3Hours, PauseType.PauseType3Hours())

        // Resume visibility is read once, when the view is built, and is not refreshed if the
        // service state changes while the sheet is open.
        requireView().findViewById<TextView>(R.id.tvPauseServiceFragmentResume)?.apply {
            setText(R.string.cough_tracking_service_resume_msg)
            setVisibility(CoughTrackingService.isPaused())
            setOnClickListener {
                CoughTrackingService.resume(requireContext())
                dismiss()
            }
        }
        requireView().findViewById<TextView>(R.id.tvPauseServiceFragmentCancel)?.setOnClickListener {
            dismiss()
        }
    }

    private fun initPauseAction(viewId: Int, pauseType: PauseType) {
        requireView().findViewById<TextView>(viewId)?.apply {
            text = pauseType.toTextTime(requireContext())
            // The listener keeps this row's PauseType, so a tap on the 1 hour row pauses with
            // PauseType1Hour.
            setOnClickListener {
                CoughTrackingService.pause(requireContext(), pauseType)
                dismiss()
            }
        }
    }

    companion object {

        private val TAG = PauseServiceFragment::class.java.name

        fun show(fragmentManager: FragmentManager) {
            val dialogFragment =
                fragmentManager.findFragmentByTag(TAG) as? PauseServiceFragment ?: PauseServiceFragment()
            // A sheet already added under TAG is left as it is, so repeated calls while it is
            // showing open nothing new.
            if (!dialogFragment.isAdded) {
                dialogFragment.show(fragmentManager, TAG)
            }
        }
    }
}
