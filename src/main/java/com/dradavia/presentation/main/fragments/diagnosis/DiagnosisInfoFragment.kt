/*
 * Shows an intro screen before diagnosis. Its start button navigates to the diagnosis fragment
 * through the action from DiagnosisInfoFragmentDirections, while its later button pops this screen
 * off the back stack instead of navigating anywhere.
 */
package com.dradavia.presentation.main.fragments.diagnosis

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.extension.navigateSafe
import kotlinx.android.synthetic.main.diagnosis_info_fragment.*

class DiagnosisInfoFragment : BaseDaggerFragment(R.layout.diagnosis_info_fragment) {

    override fun initView(savedInstanceState: Bundle?) {
        mbDiagnosisInfoFragmentStart?.setOnClickListener {
            findNavController().navigateSafe(
                DiagnosisInfoFragmentDirections.actionDiagnosisInfoFragmentToDiagnosisFragment()
            )
        }
        mbDiagnosisInfoFragmentLater?.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
