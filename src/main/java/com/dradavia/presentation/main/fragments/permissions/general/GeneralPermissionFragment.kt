/*
 * Shows a screen explaining why a set of runtime permissions is needed. The screen is filled from
 * the navigation argument and reports back to whoever opened it through the fragment result key
 * KEY_GENERAL_PERMISSION. Tapping the allow button requests every listed permission through Dexter
 * and logs one analytics event per permission. If all are granted, it sends GRANTED and pops. If
 * any is permanently denied, it offers a dialog to open settings. Otherwise it just pops. onResume
 * rechecks the grants, so coming back from settings with everything granted closes the screen, and
 * onDestroyView sends CLOSED on every exit.
 */
package com.dradavia.presentation.main.fragments.permissions.general

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.HyfeAlertDialog
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.listeners.AnalyticsMultiplePermissionListener
import com.dradavia.util.extension.arePermissionsGranted
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.openSettingsIntent
import com.dradavia.util.extension.sendUrlIntent
import com.dradavia.util.extension.setClickableText
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport

class GeneralPermissionFragment : BaseDaggerFragment(R.layout.fragment_general_permission) {

    private val permissionArgs: GeneralPermissionFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction, when
     * the fragment has no arguments yet.
     */
    private val permissions: List<String> by lazy { permissionArgs.PermissionArgs.permissions }

    companion object {
        const val KEY_GENERAL_PERMISSION = "KEY_GENERAL_PERMISSION"
        const val BUNDLE_KEY = "BUNDLE_KEY"
        const val BUNDLE_VALUE_CLOSED = "BUNDLE_VALUE_CLOSED"
        const val BUNDLE_VALUE_GRANTED = "BUNDLE_VALUE_GRANTED"
        const val BUNDLE_VALUE_DENIED = "BUNDLE_VALUE_DENIED"

        val TAG: String = GeneralPermissionFragment::class.java.name
    }

    override fun initView(savedInstanceState: Bundle?) {
        initContent()
        initListeners()
    }

    /**
     * Runs on first display and on every return, for example from system settings. If all
     * permissions are already granted, the screen finishes at once. A null context yields null,
     * which is not treated as granted.
     */
    override fun onResume() {
        super.onResume()
        val isGranted = context?.arePermissionsGranted(permissions)
        logd(TAG, "onResume arePermissionsGranted = $isGranted")
        if (isGranted == true) finishFragmentWithGrantedResult()
    }

    /**
     * Sent on every view teardown, including after finishFragmentWithGrantedResult or the back
     * arrow, so the receiver must expect CLOSED alongside or after GRANTED.
     */
    override fun onDestroyView() {
        setFragmentResult(KEY_GENERAL_PERMISSION, bundleOf(BUNDLE_KEY to BUNDLE_VALUE_CLOSED))
        super.onDestroyView()
    }

    /**
     * Each view lookup uses a safe call, so a layout without one of these ids simply skips that
     * field instead of failing.
     */
    private fun initContent() {
        val args = permissionArgs.PermissionArgs

        requireView().findViewById<TextView>(R.id.tvFragmentGeneralPermissionTitle)?.setText(
            args.titleResId
        )
        requireView().findViewById<AppCompatTextView>(R.id.tvFragmentGeneralPermissionDescription)
            ?.also { tvDescription ->
                tvDescription.setText(args.descriptionResId)
                // Makes the hint text inside the description clickable and opens the research
                // policy URL in response.
                tvDescription.setClickableText(getString(R.string.location_research_permission_screen_message_hint)) {
                    tvDescription.context?.sendUrlIntent(R.string.all_research_policy_url)
                }
            }
        requireView().findViewById<MaterialButton>(R.id.btnFragmentGeneralPermissionAllow)
            ?.setText(args.buttonTextResId)
        requireView().findViewById<TextView>(R.id.tvFragmentGeneralPermissionDisclaimer)?.setText(
            args.disclaimerResId
        )
        requireView().findViewById<AppCompatImageView>(R.id.ivFragmentGeneralPermissionImage)
            ?.setImageResource(args.imageResId)
    }

    private fun initListeners() {
        // The back arrow pops without setting a result of its own, so the caller sees only the
        // CLOSED result from onDestroyView.
        requireView().findViewById<AppCompatImageView>(R.id.ivFragmentResearchPermissionBack)
            ?.setOnClickListener { findNavController().popBackStack() }
        requireView().findViewById<MaterialButton>(R.id.btnFragmentGeneralPermissionAllow)
            ?.setOnClickListener { askPermission() }
    }

    private fun askPermission() {
        // onSameThread makes Dexter call the listener on the thread that called check, which is
        // the click thread here; the callback navigates and shows a dialog.
        Dexter.withContext(requireContext())
            .withPermissions(
                permissions
            )
            .withListener(object : AnalyticsMultiplePermissionListener(analyticsHelper) {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    super.onPermissionsChecked(report)
                    logd(TAG, "onPermissionsChecked report = ${report?.toString()}")

                    // A null report leaves the screen open with nothing logged.
                    report?.also { multiReport ->
                        logPermissionEvents(
                            multiReport.deniedPermissionResponses.map { it.permissionName },
                            AnalyticEvent.PermissionEvent.Permission.GrantedState.NotGranted
                        )
                        logPermissionEvents(
                            multiReport.grantedPermissionResponses.map { it.permissionName },
                            AnalyticEvent.PermissionEvent.Permission.GrantedState.Granted
                        )

                        // Example: with permissions [CAMERA, RECORD_AUDIO] and only CAMERA
                        // granted, a permanently denied RECORD_AUDIO leads to the dialog,
                        // otherwise to a plain pop. An empty permissions list always satisfies
                        // containsAll.
                        when {
                            multiReport.grantedPermissionResponses.map { it.permissionName }
                                .containsAll(permissions) -> finishFragmentWithGrantedResult()
                            multiReport.isAnyPermissionPermanentlyDenied -> showPermissionPermanentlyDeniedDialog()
                            else -> findNavController().popBackStack()
                        }
                    }
                }
            })
            .onSameThread()
            .check()
    }

    /**
     * The pop destroys the view, so onDestroyView follows with CLOSED under the same key.
     */
    private fun finishFragmentWithGrantedResult() {
        logd(TAG, "finishFragmentWithGrantedResult")
        setFragmentResult(KEY_GENERAL_PERMISSION, bundleOf(BUNDLE_KEY to BUNDLE_VALUE_GRANTED))
        findNavController().popBackStack()
    }

    /**
     * Logs one event per permission name; an empty list logs nothing.
     */
    private fun logPermissionEvents(
        permission: List<String>,
        grantedState: AnalyticEvent.PermissionEvent.Permission.GrantedState
    ) {
        permission.forEach {
            analyticsHelper.logEvent(
                AnalyticEvent.PermissionEvent(
                    AnalyticEvent.PermissionEvent.Permission(it, grantedState)
                )
            )
        }
    }

    /**
     * Settings opens the system settings screen, and when the user returns, onResume rechecks the
     * grants. Cancel only dismisses, leaving this screen open. The dialog is tied to
     * viewLifecycleOwner.
     */
    private fun showPermissionPermanentlyDeniedDialog() {
        HyfeAlertDialog.build {
            title = getString(R.string.all_permission_permanently_denied_title)
            message = getString(R.string.all_permission_permanently_denied_explanation)
            positiveButton = HyfeAlertDialog.Button(getString(R.string.all_settings)) {
                this@GeneralPermissionFragment.context?.openSettingsIntent()
                it.dismiss()
            }
            negativeButton = HyfeAlertDialog.Button(getString(R.string.all_cancel)) { it.dismiss() }
        }.show(requireContext(), viewLifecycleOwner)
    }
}
