/*
 * Shows the settings screen for the signed-in user: account name and email, a location permission
 * switch, a Wi-Fi toggle, policy links, navigation to other screens and a logout confirmation.
 * initView fills and wires the views once, while onResume checks the location grants again each
 * time the screen is shown, so changes made in system settings are picked up.
 * setupLocationPermissionState is the one place that both sets the switch and starts or cancels
 * LocationUploadWorker; onResume and the permission request callback both go through it. The
 * switch state also enables or disables the cough map entry, and two hidden rapid-touch gestures
 * open diagnosis and debug screens.
 */
package com.dradavia.presentation.main.fragments.settings

import android.Manifest
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.util.HyfeAlertDialog
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.extension.PermissionsResult
import com.dradavia.util.extension.doOnPermission
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.isAnyPermissionsGranted
import com.dradavia.util.extension.isValidEmail
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.openSettingsIntent
import com.dradavia.util.extension.sendUrlIntent
import com.dradavia.util.extension.show
import com.dradavia.util.extension.underline
import com.dradavia.util.location.ILocationManager
import com.dradavia.util.work.location.LocationUploadWorker
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsFragment : BaseDaggerFragment(R.layout.settings_fragment) {

    @Inject
    lateinit var locationManager: ILocationManager

    /**
     * Fine location is always requested; from Android 10 (Q) background location is a separate
     * permission, so it is added only there. onResume uses isAnyPermissionsGranted, so granting
     * fine location alone already counts as Granted.
     */
    private val locationPermissions: List<String> = mutableListOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    ).apply {
        if (isAndroidQAndHigher()) {
            add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // init fills the views with account and stored values before initListeners attaches
        // handlers to them.
        init()
        initListeners()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the system settings page opened by the
        // already-granted dialog. Revoking a permission there therefore unchecks the switch and
        // cancels the upload worker here.
        setupLocationPermissionState(
            if (requireContext().isAnyPermissionsGranted(locationPermissions)) PermissionsResult.Granted else PermissionsResult.Denied
        )

        // The change listener from initListeners fires only when isChecked actually changes, so
        // the cough map entry is also synced here for the case where the switch state stayed the
        // same.
        val permissionSwitch = requireView().findViewById<SwitchCompat>(R.id.swcSettingsScreenLocationPermission)
        permissionSwitch?.isChecked?.let { isEnabled ->
            requireView().findViewById<TextView>(R.id.tvSettingsFragmentCoughsMap)?.let {
                it.isEnabled = isEnabled
            }
        }

        // Logged on every resume, so coming back from a sub-screen logs the event again.
        analyticsHelper.logEvent(AnalyticEvent.ProfileOpen)
    }

    private fun init() {
        // With no signed-in user, or with an empty name or email, those views keep whatever the
        // layout defines.
        FirebaseAuth.getInstance().currentUser?.let { user ->
            user.displayName?.takeIf { name -> name.isNotEmpty() }?.let { name ->
                requireView().findViewById<AppCompatTextView>(R.id.tvSettingsFragmentName)?.text = name
                // The white text color is applied only when a real display name replaces the
                // layout text.
                requireView().findViewById<AppCompatTextView>(R.id.tvSettingsFragmentName)?.setTextColor(
                        requireContext().getColorSafe(android.R.color.white)
                )
            }

            // The email view stays hidden unless an email exists. A drawable id of 0 means no
            // icon, so the icon appears only when isValidEmail accepts the address.
            user.email?.takeIf { email -> email.isNotEmpty() }?.let { email ->
                requireView().findViewById<TextView>(R.id.tvSettingsFragmentDisplayName)?.show()
                requireView().findViewById<TextView>(R.id.tvSettingsFragmentDisplayName)!!.text = email
                requireView().findViewById<TextView>(R.id.tvSettingsFragmentDisplayName)!!.setCompoundDrawablesWithIntrinsicBounds(
                    if (email.isValidEmail()) R.drawable.ic_google_plus_white_24dp else 0,
                    0,
                    0,
                    0
                )
            }

        }

        requireView().findViewById<MaterialButton>(R.id.mbRecordingSettings24Why)?.underline()
        // The switch only mirrors sp.useWiFi; it is changed through the container click below, not
        // by its own listener.
        requireView().findViewById<SwitchCompat>(R.id.swcSettingsScreenUseWifi)?.isChecked = sp.useWiFi

        requireView().findViewById<TextView>(R.id.tvSettingsFragmentVersion)?.text = "aa1.0.1"
    }

    private fun initListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.ivSettingsScreenBack)?.setOnClickListener { findNavController().navigateUp() }

        requireView().findViewById<AppCompatTextView>(R.id.tvSettingsFragmentName)?.setOnClickListener {
            findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToEditNameFragment())
        }

        // Keeps the cough map entry enabled exactly while location permission is shown as granted.
        requireView().findViewById<SwitchCompat>(R.id.swcSettingsScreenLocationPermission)?.setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<TextView>(R.id.tvSettingsFragmentCoughsMap)?.let {
                it.isEnabled = isChecked
            }
        }
        // A granted runtime permission can't be withdrawn from inside the app, so when the switch
        // is on, a dialog points to system settings instead of making a new request.
        requireView().findViewById<ConstraintLayout>(R.id.clSettingsScreenLocationPermissionContainer)?.setClickListenerWithAnalytics {
            if (requireView().findViewById<SwitchCompat>(R.id.swcSettingsScreenLocationPermission)?.isChecked == true) {
                showLocationPermissionAlreadyGrantedDialog()
            } else {
                requestLocationPermission()
            }
        }
        requireView().findViewById<TextView>(R.id.tvSettingsFragmentCoughsMap)?.setOnClickListener {
            findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToCoughMapFragment())
        }

        requireView().findViewById<LinearLayout>(R.id.llSettingsScreenUseWifi)?.setClickListenerWithAnalytics {
            // The value on sp is flipped first and the switch is then set from it, so the switch
            // shows the stored value.
            sp.useWiFi = !sp.useWiFi

            requireView().findViewById<SwitchCompat>(R.id.swcSettingsScreenUseWifi)!!.isChecked = sp.useWiFi
        }

        requireView().findViewById<TextView>(R.id.tvSettingsFragmentNotificationSettings)?.setClickListenerWithAnalytics {
            findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToStatisticNotificationSettings())
        }

        requireView().findViewById<TextView>(R.id.tvSettingsFragmentHowItWorks)?.setClickListenerWithAnalytics {
            analyticsHelper.logEvent(AnalyticsHelper.Event.HOW_IT_WORKS)
            requireContext().sendUrlIntent(R.string.all_how_it_works_url)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvSettingsFragmentSendFeedback)?.setClickListenerWithAnalytics {
            findNavController().navigate(SettingsFragmentDirections.actionGlobalToFeedbackFragment())
        }

        requireView().findViewById<TextView>(R.id.tvSettingsFragmentTermsOfUse)?.setClickListenerWithAnalytics {
            analyticsHelper.logEvent(AnalyticsHelper.Event.TOS)
            requireContext().sendUrlIntent(R.string.all_tos_url)
        }

        requireView().findViewById<TextView>(R.id.tvSettingsFragmentPrivacyPolicy)?.setClickListenerWithAnalytics {
            analyticsHelper.logEvent(AnalyticsHelper.Event.PRIVACY_POLICY)
            requireContext().sendUrlIntent(R.string.all_privacy_url)
        }

        // This button and the research policy text below log the same event and open the same URL.
        requireView().findViewById<MaterialButton>(R.id.mbRecordingSettings24Why)?.setClickListenerWithAnalytics {
            analyticsHelper.logEvent(AnalyticsHelper.Event.RESEARCH_POLICY)

            requireContext().sendUrlIntent(R.string.all_research_policy_url)

        }

        requireView().findViewById<TextView>(R.id.tvSettingsFragmentResearchPolicy)?.setClickListenerWithAnalytics {
            analyticsHelper.logEvent(AnalyticsHelper.Event.RESEARCH_POLICY)

            requireContext().sendUrlIntent(R.string.all_research_policy_url)

        }

        // Three touches within 200 ms of each other open the diagnosis screen
        requireView().findViewById<LinearLayout>(R.id.llSettingsFragmentVersionContainer)?.setOnTouchListener(object : View.OnTouchListener {
            // Counts every MotionEvent, not whole taps: DOWN at 0 ms gives 1, UP at 80 ms gives 2,
            // and the next DOWN at 150 ms gives 3, which navigates.
            var counter = AtomicInteger()
            private var clearJob: Job? = null

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Cancelling the pending reset restarts the 200 ms window on each event, so only a
                // pause of 200 ms or more sets the counter back to 0.
                clearJob?.cancel()
                clearJob = lifecycleScope.launch(Dispatchers.Main) {
                    delay(200L)
                    counter.set(0)
                }
                // The counter is not reset on reaching 3; further quick events give 4, 5 and so on
                // and don't navigate again until a pause clears it.
                if (counter.incrementAndGet() == 3) {
                    findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToDiagnosisNav())
                }
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false
            }
        })

        // Three touches within 200 ms of each other open the debug screen
        requireView().findViewById<TextView>(R.id.tvFragmentSettingsAbout)?.setOnTouchListener(object : View.OnTouchListener {
            // Same counting and 200 ms reset scheme as the version container, with its own counter
            // and job.
            var counter = AtomicInteger()
            private var clearJob: Job? = null

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                clearJob?.cancel()
                clearJob = lifecycleScope.launch(Dispatchers.Main) {
                    delay(200L)
                    counter.set(0)
                }
                if (counter.incrementAndGet() == 3) {
                    findNavController().navigateSafe(SettingsFragmentDirections.actionSettingsFragmentToDebugFragment())
                }
                return false
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btnSettingsFragmentLogout)?.setClickListenerWithAnalytics {
            showLogoutDialog()
        }
    }

    /**
     * Granted checks the switch and starts the upload worker; any other result unchecks it and
     * cancels the worker. Changing isChecked also triggers the listener that updates the cough map
     * entry.
     */
    private fun setupLocationPermissionState(permissionState: PermissionsResult) {
        requireView().findViewById<SwitchCompat>(R.id.swcSettingsScreenLocationPermission)?.let {
            it.isChecked = permissionState is PermissionsResult.Granted
        }

        if (permissionState is PermissionsResult.Granted) {
            // This also runs on every resume while permission stays granted, not only when it is
            // newly granted.
            LocationUploadWorker.start(requireContext())
        } else {
            LocationUploadWorker.cancel(requireContext())
        }
    }

    private fun requestLocationPermission() {
        // The arguments carry the full permission list and the texts and image for the explanation
        // screen; the result comes back through setupLocationPermissionState, so the switch and
        // worker follow the user's answer.
        doOnPermission(
            permissionArgs = GeneralPermissionArgs(
                permissions = locationPermissions,
                titleResId = R.string.location_research_permission_screen_title,
                descriptionResId = R.string.location_research_permission_screen_message,
                buttonTextResId = R.string.location_research_permission_screen_allow_btn_title,
                disclaimerResId = R.string.location_research_permission_screen_explanation,
                imageResId = R.drawable.ic_globe
            ),
            onPermissionResult = ::setupLocationPermissionState,
        )
    }

    private fun showLocationPermissionAlreadyGrantedDialog() {
        HyfeAlertDialog.build {
            title = getString(R.string.settings_screen_location_permission_granted_title)
            message = getString(R.string.settings_screen_location_permission_granted_explanation)
            positiveButton = HyfeAlertDialog.Button(getString(R.string.all_settings)) {
                // context is null once the fragment is detached, in which case settings are not
                // opened but the dialog is still dismissed.
                this@SettingsFragment.context?.openSettingsIntent()

                it.dismiss()
            }
            negativeButton = HyfeAlertDialog.Button(getString(R.string.all_cancel)) {
                it.dismiss()
            }
        }.show(requireContext(), viewLifecycleOwner)
    }

    private fun showLogoutDialog() {
        // The dialog is shown with viewLifecycleOwner, tying it to the fragment's view lifecycle.
        HyfeAlertDialog.build {
            title = getString(R.string.logout_dialog_title)
            positiveButton = HyfeAlertDialog.Button(getString(R.string.all_logout)) {
                // The dialog is dismissed only after logout() returns.
                logout()

                it.dismiss()
            }
            negativeButton = HyfeAlertDialog.Button(getString(R.string.all_cancel)) {
                it.dismiss()
            }
        }.show(requireContext(), viewLifecycleOwner)
    }
}
