/*
 * Shows an info screen whose start button logs analytics through setClickListenerWithAnalytics and
 * then navigates to CalibrationFragment.
 */
package com.dradavia.presentation.main.fragments.callibration

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.extension.navigateSafe

class CalibrationInfoFragment : BaseDaggerFragment(R.layout.calibration_info_fragment) {
    override fun initView(savedInstanceState: Bundle?) {
        requireView()
            .findViewById<MaterialButton?>(R.id.mbCalibrationInfoFragmentStart)
            ?.setClickListenerWithAnalytics {
                // navigateSafe is given an action with no arguments, so no state is passed to the
                // calibration screen.
                findNavController().navigateSafe(
                    CalibrationInfoFragmentDirections.actionCalibrationInfoFragmentToCalibrationFragment()
                )
            }
    }
}
