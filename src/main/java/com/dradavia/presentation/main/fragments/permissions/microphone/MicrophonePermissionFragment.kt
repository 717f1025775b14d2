/*
 * Asks for the RECORD_AUDIO permission and, once it is held, moves on to a destination id taken
 * from this screen's navigation arguments. Tapping the enable button starts a Dexter request. Its
 * listener logs a MicPermission event with the outcome, navigates on a grant, and on a permanent
 * denial shows a dialog that leads to the system settings. onResume checks the permission again,
 * so coming back from settings with it granted also moves on.
 */
package com.dradavia.presentation.main.fragments.permissions.microphone

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.HyfeAlertDialog
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.listeners.AnalyticsPermissionListener
import com.dradavia.util.extension.isPermissionGranted
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.openSettingsIntent
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse

class MicrophonePermissionFragment :
    BaseDaggerFragment(R.layout.microphone_permission_fragment) {

    /**
     * The arguments are parsed lazily, only when navigateNext first runs, and the id is then kept
     * for later calls.
     */
    private val nextDestinationId by lazy {
        navArgs<MicrophonePermissionFragmentArgs>().value.NextDestinationArgs.nextDestinationId
    }

    override fun initView(savedInstanceState: Bundle?) {
        initListeners()
    }

    /**
     * The check also runs when the screen first shows, so if the permission was already granted
     * this screen is passed straight through.
     */
    override fun onResume() {
        super.onResume()
        //if the permission was granted in settings meanwhile, navigate to the next screen
        if (requireContext().isPermissionGranted(android.Manifest.permission.RECORD_AUDIO)) {
            navigateNext()
        }
    }

    private fun initListeners() {
        // The safe call on view means no listener is bound when the view is absent at this point.
        view?.findViewById<MaterialButton>(R.id.mbMicrophoneScreenEnable)?.setOnClickListener {
            askPermission()
        }
    }

    private fun askPermission() {
        Dexter.withContext(requireContext())
            .withPermission(android.Manifest.permission.RECORD_AUDIO)
            .withListener(object : AnalyticsPermissionListener(analyticsHelper) {
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    // The super call keeps AnalyticsPermissionListener's own handling, and the
                    // NotGranted mic event is logged on top of it.
                    super.onPermissionDenied(response)
                    analyticsHelper.logEvent(
                        AnalyticEvent.PermissionEvent(
                            AnalyticEvent.PermissionEvent.Permission.MicPermission(
                                AnalyticEvent.PermissionEvent.Permission.GrantedState.NotGranted
                            )
                        )
                    )
                    // After a plain denial the user stays here and can tap again. Only a permanent
                    // denial, where the system prompt will no longer appear, opens the settings
                    // dialog.
                    if (response?.isPermanentlyDenied == true) {
                        showPermissionPermanentlyDeniedDialog()
                    }
                }

                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    // The Granted event is logged before navigateNext, so it is recorded even
                    // though the screen then leaves.
                    super.onPermissionGranted(response)
                    analyticsHelper.logEvent(
                        AnalyticEvent.PermissionEvent(
                            AnalyticEvent.PermissionEvent.Permission.MicPermission(
                                AnalyticEvent.PermissionEvent.Permission.GrantedState.Granted
                            )
                        )
                    )
                    navigateNext()
                }
            })
            .onSameThread()
            .check()
    }

    /**
     * Both buttons dismiss the dialog. The settings button opens settings first, and the onResume
     * check handles the return.
     */
    private fun showPermissionPermanentlyDeniedDialog() {
        HyfeAlertDialog.build {
            title = getString(R.string.all_permission_permanently_denied_title)
            message = getString(R.string.all_permission_permanently_denied_explanation)
            positiveButton = HyfeAlertDialog.Button(getString(R.string.all_settings)) {
                requireContext().openSettingsIntent()
                it.dismiss()
            }
            negativeButton = HyfeAlertDialog.Button(getString(R.string.all_cancel)) {
                it.dismiss()
            }
        }.show(requireContext(), viewLifecycleOwner)
    }

    private fun navigateNext() {
        // Both the grant callback and onResume can lead here, and each goes to the same stored
        // destination id.
        findNavController().navigateSafe(nextDestinationId)
    }

}
