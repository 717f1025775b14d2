/*
 * Base fragment for Dagger-injected screens. It gives subclasses shared services, checks the host
 * activity, sets up the layout and offers analytics-aware listeners and a full logout routine.
 * onAttach requires the host activity to implement ProgressHandler and RateDialogHandler, and
 * onDetach releases them. onViewCreated optionally applies the top window inset and then calls the
 * subclass's initView. logout runs its steps in a fixed order on the IO dispatcher and switches to
 * the main thread for work cancellation and UI changes.
 */
package com.dradavia.presentation.core

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.INotificationsRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.exception.handler.IExceptionHandler
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.main.contract.ProgressHandler
import com.dradavia.presentation.main.contract.RateDialogHandler
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.analytics.IAnalyticsHelper
import com.dradavia.util.extension.isPermissionGranted
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.showShort
import com.dradavia.util.notification.local.ILocalNotificationManager
import com.dradavia.util.provider.path.IAudioPathProvider
import com.dradavia.util.service.cough.CoughTrackingService
import com.dradavia.util.work.cough.CoughTrackingServiceStarterWorker
import com.dradavia.util.work.location.LocationUploadWorker
import com.dradavia.util.work.upload.SamplesUploadWorker
import dagger.android.support.DaggerFragment
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Subclasses pass their layout resource id to the constructor and must implement initView.
 * initView is called on every view creation.
 */
abstract class BaseDaggerFragment : DaggerFragment {

    @Inject
    protected lateinit var errorsHandler: IExceptionHandler

    /**
     * The getter is public but only subclasses can replace the instance, through the protected
     * setter.
     */
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper
        protected set

    @Inject
    lateinit var repository: IUserRepository

    @Inject
    lateinit var notificationManager: ILocalNotificationManager

    @Inject
    lateinit var notificationRepository: INotificationsRepository

    /**
     * The named qualifier picks which path provider is injected. Both of its directories are
     * deleted during logout.
     */
    @Inject
    @Named("DefaultAudioPathProvider")
    lateinit var audioPathProvider: IAudioPathProvider

    @Inject
    protected lateinit var sp: IPreferences

    /**
     * These fields are non-null only between onAttach and onDetach, so callers use safe calls on
     * them.
     */
    protected var progressHandler: ProgressHandler? = null
    protected var rateDialogHandler: RateDialogHandler? = null

    /**
     * Subclasses override this with false to keep their own top padding.
     */
    protected open val applyInsets = true

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Fails fast with IllegalStateException if the host lacks either interface, so the safe casts
     * below always succeed while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity !is ProgressHandler) {
            throw IllegalStateException("Activity must implement ProgressHandler")
        }
        if (activity !is RateDialogHandler) {
            throw IllegalStateException("Activity must implement RateDialogHandler")
        }
        progressHandler = activity as? ProgressHandler
        rateDialogHandler = activity as? RateDialogHandler
    }

    /**
     * References are dropped before super.onDetach so the fragment does not keep the activity
     * after detaching.
     */
    override fun onDetach() {
        progressHandler = null
        rateDialogHandler = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inset listener is installed before initView runs, so views built there already sit
        // under the padded root.
        if (applyInsets) applyWindowInsets()
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    protected fun showErrorMessage(exception: Exception) {
        requireContext().showShort(getMessageFromException(exception))
    }

    @Deprecated(
        message = "Used only for backward compatibility",
        replaceWith = ReplaceWith("errorsHandler.getErrorMessage(e)", "com.dradavia.exception.handler")
    )
    protected fun getMessageFromException(e: Exception): String {
        return errorsHandler.getErrorMessage(e)
    }

    /**
     * The tag is read once, when the listener is installed. A missing or empty tag therefore
     * throws at setup rather than at click time, and later tag changes are not seen. Each click
     * logs two tap events before calling onClick.
     */
    protected fun View.setClickListenerWithAnalytics(onClick: () -> Unit) {
        val viewTag = this.tag?.toString()
        if (viewTag.isNullOrEmpty()) throw IllegalStateException("Analytic require view tag!")
        setOnClickListener {
            analyticsHelper.logEvent(AnalyticsHelper.Event.TAP, Bundle().apply { putString("tap_on", viewTag) })
            analyticsHelper.logEvent(AnalyticEvent.TapEvent(AnalyticEvent.TapEvent.TapObject(viewTag)))
            onClick()
        }
    }

    /**
     * Logs only the bundle-based TAP event, then passes the new checked state to onChecked.
     */
    protected fun CompoundButton.setCheckedListenerWithAnalytics(onChecked: (isChecked: Boolean) -> Unit) {
        val viewTag = this.tag?.toString()
        if (viewTag.isNullOrEmpty()) throw IllegalStateException("Analytic require view tag!")
        setOnCheckedChangeListener { _, isChecked ->
            analyticsHelper.logEvent(AnalyticsHelper.Event.TAP, Bundle().apply { putString("tap_on", viewTag) })
            onChecked.invoke(isChecked)
        }
    }

    protected fun setLightStatusBar() {
        // Does nothing below API 23. ORing the flag keeps every other system UI flag already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags = requireActivity().window.decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            requireActivity().window.decorView.systemUiVisibility = flags
        }
    }

    protected fun clearLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags = requireActivity().window.decorView.systemUiVisibility
            // ANDing with the inverted flag clears only the light status bar bit.
            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            requireActivity().window.decorView.systemUiVisibility = flags
        }
    }

    /**
     * The top padding is set absolutely from the inset, not added to it, so repeated inset passes
     * don't stack. For example, with paddingLeft 16 and a 24px top inset, padding becomes (16, 24,
     * right, bottom). The insets are returned unconsumed.
     */
    private fun applyWindowInsets() {
        view?.setOnApplyWindowInsetsListener { layout, insets ->
            layout.setPadding(layout.paddingLeft, insets.systemWindowInsetTop, layout.paddingRight, layout.paddingBottom)
            insets
        }
    }

    /**
     * Starts MainActivity with the "bed_time_request" extra.
     */
    protected fun startBedTime() {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("bed_time_request", "")
        }
        startActivity(intent)
    }

    protected fun isAndroidQAndHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * The notification token is removed first because deleteToken later invalidates it. If any
     * step throws, the remaining steps are skipped and earlier ones are not undone. The user then
     * sees a generic error and stays on the current screen.
     */
    fun logout() {
        progressHandler?.showProgress()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                removeCurrentNotificationToken()
                val signOutTask = AuthUI.getInstance().signOut(requireContext())
                signOutTask.await()
                FirebaseAuth.getInstance().signOut()
                FirebaseMessaging.getInstance().deleteToken().await()
                cancelWorkers()
                deleteCachedFiles()
                cancelNotification()
                repository.logout()
                // Preferences are cleared and navigation happens only after every earlier step
                // succeeded.
                withContext(Dispatchers.Main) {
                    analyticsHelper.logEvent(AnalyticsHelper.Event.LOGOUT)
                    sp.clearData()
                    progressHandler?.hideProgress()
                    findNavController().navigateSafe(MainNavDirections.actionGlobalToWelcomeFragment())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    progressHandler?.hideProgress()
                    requireContext().showShort(R.string.all_error_msg)
                }
            }
        }
    }

    /**
     * Awaits the current FCM token and asks the repository to remove it. This must run before the
     * token is deleted.
     */
    private suspend fun removeCurrentNotificationToken() {
        val notificationToken = FirebaseMessaging.getInstance().token.await()
        notificationRepository.removeToken(notificationToken)
    }

    /**
     * Navigates to navDirection if the permission is already granted, otherwise to
     * getPermissionDirection.
     */
    fun navigateOnPermissionGranted(permission: String, navDirection: NavDirections, getPermissionDirection: NavDirections) {
        if (requireContext().isPermissionGranted(permission)) {
            findNavController().navigateSafe(navDirection)
        } else {
            findNavController().navigateSafe(getPermissionDirection)
        }
    }

    /**
     * Switches to the main thread for these context-based calls. This also stops the running
     * tracking service, not just the scheduled workers.
     */
    private suspend fun cancelWorkers() = withContext(Dispatchers.Main) {
        SamplesUploadWorker.cancel(requireContext())
        LocationUploadWorker.cancel(requireContext())
        CoughTrackingServiceStarterWorker.cancel(requireContext())
        CoughTrackingService.stop(requireContext())
    }

    private suspend fun cancelNotification() = withContext(Dispatchers.Main) {
        // Cancels a fixed set of five notification ids.
        notificationManager.cancelNotification(4096)
        notificationManager.cancelNotification(4097)
        notificationManager.cancelNotification(4098)
        notificationManager.cancelNotification(4099)
        notificationManager.cancelNotification(4100)
    }

    /**
     * Runs on the IO dispatcher of logout. The results of deleteRecursively are ignored, so a
     * partial deletion does not stop logout.
     */
    private fun deleteCachedFiles() {
        File(audioPathProvider.getAudioPath()).deleteRecursively()
        File(audioPathProvider.getRawAudioPath()).deleteRecursively()
    }
}
