/*
 * Asks for the camera permission and, once it is held, reports true under RESULT_IS_GRANTED and
 * pops itself off the navigation stack. A button starts a Dexter request whose listener first
 * passes each outcome to AnalyticsPermissionListener. It then either moves on or, for a permanent
 * denial, offers a dialog that opens the system settings. The onResume check catches a grant made
 * in settings, so both the dialog path and the settings path end in navigateNext.
 */
package com.dradavia.presentation.main.fragments.permissions.camera

import android.Manifest
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.HyfeAlertDialog
import com.dradavia.util.analytics.listeners.AnalyticsPermissionListener
import com.dradavia.util.extension.isPermissionGranted
import com.dradavia.util.extension.openSettingsIntent
import com.dradavia.util.extension.setNavigationResult
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse

class CameraPermissionFragment : BaseDaggerFragment(R.layout.camera_permission_fragment) {

    /**
     * initListeners calls requireView, which throws if the fragment's view has not been created
     * yet.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListeners()
    }

    override fun onResume() {
        super.onResume()

        // The permission may have been granted in the settings meanwhile.
        if (requireContext().isPermissionGranted(Manifest.permission.CAMERA)) {
            navigateNext()
        }
    }

    private fun initListeners() {
        // Because of the ?. calls, a layout without either id simply leaves that control without a
        // listener instead of crashing.
        requireView().findViewById<MaterialButton>(R.id.btnCameraPermissionEnableCamera)
            ?.setOnClickListener { askPermission() }

        requireView().findViewById<AppCompatImageView>(R.id.ivCameraPermissionFragmentBack)
            ?.setOnClickListener { findNavController().navigateUp() }
    }

    private fun askPermission() {
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(
                object : AnalyticsPermissionListener(analyticsHelper) {

                    // A denial that is not permanent does nothing here, so the user stays on this
                    // screen and can tap the button again.
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        super.onPermissionDenied(response)
                        // If the user had previously click "Don't ask again" when the permission last denied,
                        // in that case, ask the user again won't work but will do nothing.
                        if (response?.isPermanentlyDenied == true) {
                            showPermissionPermanentlyDeniedDialog()
                        }
                    }

                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        // Calling super first keeps the parent listener's handling ahead of the
                        // navigation away from this screen.
                        super.onPermissionGranted(response)
                        navigateNext()
                    }
                }
            )
            .onSameThread()
            .check()
    }

    private fun showPermissionPermanentlyDeniedDialog() {
        HyfeAlertDialog.build {
            title = getString(R.string.all_permission_permanently_denied_title)
            message = getString(R.string.all_permission_permanently_denied_explanation)
            positiveButton = HyfeAlertDialog.Button(getString(R.string.all_settings)) {
                // Settings is opened before dismissing; any grant made there is detected by
                // onResume when the user comes back.
                requireContext().openSettingsIntent()
                it.dismiss()
            }
            negativeButton = HyfeAlertDialog.Button(getString(R.string.all_cancel)) {
                it.dismiss()
            }
        }.show(requireContext(), viewLifecycleOwner)
    }

    private fun navigateNext() {
        // The result is set before navigateUp so the previous destination can read it after this
        // one is popped.
        setNavigationResult(
            result = true,
            key = RESULT_IS_GRANTED
        )

        findNavController().navigateUp()
    }

    companion object {

        /**
         * The key under which navigateNext reports true; readers of the result must use the same
         * string.
         */
        const val RESULT_IS_GRANTED = "RESULT_IS_GRANTED"
    }
}
