/*
 * Hosts the app's navigation graph and turns incoming intents into screens: Branch referral
 * tokens, statistic and bedtime notification taps, "openURL" extras and Firebase share links.
 * onCreate starts a Branch session, clears the reminder flag, inflates the layout, gets the
 * NavController and subscribes to view model data, and it handles the launch intent only on a
 * fresh start; onNewIntent handles each later intent and re-initialises Branch. One included view
 * acts as a progress overlay that blocks back presses while it is visible. A choice in the rate
 * dialog is stored first and runs only after the view model reports that the dialog was recorded
 * as shown.
 */
package com.dradavia.presentation.main

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.exception.handler.IExceptionHandler
import com.dradavia.presentation.main.contract.ProgressHandler
import com.dradavia.presentation.main.contract.RateDialogHandler
import com.dradavia.presentation.main.fragments.home.HomeFragment
import com.dradavia.presentation.main.fragments.home.HomeFragmentDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.rate.RateDialogFragment
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs
import com.dradavia.presentation.main.viewmodel.MainViewModel
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.analytics.IAnalyticsHelper
import com.dradavia.util.extension.isSentFromAppsHistory
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.rateAppIntent
import com.dradavia.util.extension.sendUrlIntent
import com.dradavia.util.extension.show
import com.dradavia.util.extension.showCustomShort
import com.dradavia.util.extension.showShort
import com.dradavia.util.extension.gone
import com.dradavia.util.extension.isVisible
import com.dradavia.util.notification.remote.statistic.StatisticNotificationType
import dagger.android.support.DaggerAppCompatActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import javax.inject.Inject

class MainActivity : DaggerAppCompatActivity(), ProgressHandler, RateDialogHandler, RateDialogFragment.Listener {

   /**
    * Set in onCreate right after setContentView; being lateinit, any read before that throws
    * UninitializedPropertyAccessException.
    */
   internal lateinit var navController: NavController

   @Inject lateinit var errorsHandler: IExceptionHandler
   @Inject lateinit var analyticsHelper: IAnalyticsHelper
   @Inject lateinit var sp: IPreferences
   @Inject lateinit var factory: ViewModelProvider.Factory

   /**
    * Built lazily with the injected factory; the first read happens in subscribeObservables, after
    * super.onCreate has performed Dagger injection.
    */
   internal val viewModel: MainViewModel by viewModels { factory }

   /**
    * The follow-up picked in the rate dialog, held until rateAppShowedData emits Success; null
    * after "not now", so a Success then does nothing.
    */
   private var rateAppAction: (() -> Unit)? = null

   /**
    * Lazy, so the same listener instance serves both the initial session in onCreate and reInit in
    * onNewIntent.
    */
   private val branchReferralInitListener by lazy {
      object : Branch.BranchReferralInitListener {
         override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            this@MainActivity.logd("branchReferralInitListener. referringParams = $referringParams, error = $error")
            // optString returns an empty string for a missing key, which takeIf drops; for example
            // {"token":"abc"} opens the test screen with TestFragmentArgs("abc"), while {} or null
            // params navigate nowhere.
            referringParams?.optString("token")?.takeIf { it.isNotEmpty() }?.let { token ->
               navController.navigateSafe(MainNavDirections.actionGlobalToTestFragment(TestFragmentArgs(token)))
            }
         }
      }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      Branch.sessionBuilder(this)
            .withCallback(branchReferralInitListener)
            .withData(intent?.data).init()
      // Runs on every creation, including recreation after a configuration change, so the reminder
      // prompt flag is reset each time.
      clearShowReminder()

      setContentView(R.layout.activity_main)
      navController = findNavController()
      subscribeObservables()
      // A non-null saved state means recreation, where the launch intent was already handled, so
      // skipping it avoids repeating its navigation or toast.
      if (savedInstanceState == null) {
         handleIntent(intent)
      }
   }

   override fun onResume() {
      super.onResume()
      analyticsHelper.logEvent(AnalyticEvent.AppGoesToForeground)
   }

   override fun onPause() {
      analyticsHelper.logEvent(AnalyticEvent.AppGoesToBackground)
      super.onPause()
   }

   override fun onNewIntent(intent: Intent?) {
      super.onNewIntent(intent)
      // Replacing the stored intent keeps later getIntent calls in step with what handleIntent and
      // Branch reInit see.
      setIntent(intent)

      handleIntent(intent)

      Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
   }

   /**
    * While the overlay is visible, back presses are swallowed; at the start destination of the
    * root task, the activity finishes with its exit transition instead of the default handling.
    */
   override fun onBackPressed() {
      when {
         isProgressShowing() -> {
            /** We don't close app during loading */
         }
         isTaskRoot() && isBackStackEmpty() -> finishAfterTransition()
         else -> super.onBackPressed()
      }
   }

   private fun isBackStackEmpty(): Boolean {
      // True at the graph's start destination, where nothing sits below the current entry, or when
      // there is no current entry at all.
      return (navController.previousBackStackEntry == null) || (navController.currentBackStackEntry == null)
   }

   /**
    * The three progress methods work on one included view; before setContentView, findViewById
    * yields null, so show and hide do nothing and isProgressShowing reports false.
    */
   override fun showProgress() {
      findViewById<View>(R.id.includeMainActivityProgress)?.show()
   }

   override fun hideProgress() {
      findViewById<View>(R.id.includeMainActivityProgress)?.gone()
   }

   override fun isProgressShowing(): Boolean {
      return findViewById<View>(R.id.includeMainActivityProgress)?.isVisible() ?: false
   }

   override fun showRateUsDialog() {
      RateDialogFragment.show(supportFragmentManager)
      analyticsHelper.logEvent(AnalyticEvent.RateAppAppeared)
   }

   /**
    * Each dialog button dismisses, stores its follow-up and asks the view model to record the
    * dialog as shown; the follow-up runs from the rateAppShowedData observer.
    */
   override fun onRateClicked(dialog: Dialog?) {
      dialog?.dismiss()
      rateAppAction = { rateAppIntent() }
      viewModel.setRateAppShowed()
   }

   override fun onSendFeedbackClicked(dialog: Dialog?) {
      dialog?.dismiss()
      rateAppAction = { navController.navigateSafe(HomeFragmentDirections.actionGlobalToFeedbackFragment()) }
      viewModel.setRateAppShowed()
   }

   override fun onNotNowClicked(dialog: Dialog?) {
      dialog?.dismiss()
      rateAppAction = null
      viewModel.setRateAppShowed()
      analyticsHelper.logEvent(AnalyticEvent.RateAppIsClosed)
   }

   private fun findNavController(): NavController {
      // Throws ClassCastException if the container is not a NavHostFragment; it is called after
      // setContentView, so the fragment already exists.
      val navHostFragment = supportFragmentManager.findFragmentById(R.id.fMainActivityNavHost) as NavHostFragment
      return navHostFragment.navController
   }

   private fun subscribeObservables() {
      // Every emission first hides the overlay, so Loading shows it again and Success or Error
      // leave it hidden; Success expects a FollowingModel and opens name editing for the new
      // friend.
      viewModel.acceptShareCodeData.observe(this) { resource ->
         hideProgress()
         when (resource) {
            is Resource.Loading -> showProgress()
            is Resource.Success -> {
               navController.navigateSafe(MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs(resource.data as FollowingModel)))
               showShort(R.string.all_friend_added_success_msg)
            }
            is Resource.Error -> showShort(errorsHandler.getErrorMessage(resource.exception))
         }
      }

      // A Success here means the shown state was stored, and only then does the pending rate or
      // feedback action run.
      viewModel.rateAppShowedData.observe(this) { resource ->
         hideProgress()
         when (resource) {
            is Resource.Loading -> showProgress()
            is Resource.Success -> rateAppAction?.invoke()
            is Resource.Error -> showShort(errorsHandler.getErrorMessage(resource.exception))
         }
      }
   }

   /**
    * Handles the extras of an incoming intent: statistic notification taps,
    * bedtime notification taps, URLs to open and dynamic links.
    * */
   private fun handleIntent(intent: Intent?) {
      if (intent == null) {
         return
      }

      /**
       * Statistic notification tap handling.
       * Skipped when the intent is re-delivered from the recent apps history.
       * */
      if (intent.hasExtra(IntentType.extraKey)) {
         // Handled only when the "type" extra equals "statistic" and the intent is not a relaunch
         // from recent apps, so an old notification tap is not replayed.
         if (intent.getStringExtra(IntentType.extraKey) == IntentType.StatisticIntent.value) {
            if (!intent.isSentFromAppsHistory()) {
               handleStatisticNotification(intent)
            }
         }
      }

      /**
       * Handle bedtime notification tap: start recording
       */
      intent.getStringExtra(BED_TIME_REQUEST)?.let {
         /**
          * Case when device is not calibrated we only show a message
          * */
         if (!sp.isCalibrationComplete) {
            val layoutResId = R.layout.calibrate_app_toast_layout
            showCustomShort(layoutResId)
            // Because let is inline, this return leaves handleIntent itself, so openURL and
            // dynamic link handling are skipped for this intent.
            return
         }

         analyticsHelper.logEvent(AnalyticsHelper.Event.BEDTIME_START)
         navController.navigateSafe(MainNavDirections.actionGlobalToRecordingFragment(RecordingArgs()))
      }

      // An "openURL" extra is handed to sendUrlIntent independently of the other extras.
      val urlToOpenFromIntent = intent.getStringExtra("openURL")
      if (urlToOpenFromIntent != null) {
         sendUrlIntent(urlToOpenFromIntent)
      }

      handleDynamicLink(intent)
   }

   private fun handleStatisticNotification(intent: Intent): Boolean {
      // An immediately invoked lambda maps the "statistic_type" extra through
      // StatisticNotificationType.fromString; Weekly, for instance, logs its event and yields
      // PREV_WEEK, while an absent or unmatched value yields null.
      val presentDate: HomeFragment.PresentDateType? = {
         val statisticType = intent.getStringExtra(IntentType.StatisticIntent.Type.extraKey)
         when (statisticType?.let { StatisticNotificationType.fromString(it) }) {
            StatisticNotificationType.Daily -> {
               analyticsHelper.logEvent(AnalyticEvent.UserTappedOnDailyStatistics)
               HomeFragment.PresentDateType.PREV_DAY
            }
            StatisticNotificationType.Weekly -> {
               analyticsHelper.logEvent(AnalyticEvent.UserTappedOnWeeklyStatistics)
               HomeFragment.PresentDateType.PREV_WEEK
            }
            StatisticNotificationType.Monthly -> {
               analyticsHelper.logEvent(AnalyticEvent.UserTappedOnMonthlyStatistics)
               HomeFragment.PresentDateType.PREV_MONTH
            }
            else -> null
         }
      }()

      // Navigates to the home screen with the chosen period and returns true; it returns false
      // when the extra is missing or unmatched.
      if (intent.hasExtra(IntentType.StatisticIntent.Type.extraKey)) {
         presentDate?.let { type ->
            navController.navigateSafe(
               R.id.action_global_to_homeFragment,
               true,
               HomeFragment.createArguments(type)
            )
            return true
         }
      }
      return false
   }

   /**
    * Runs only for a logged-in user; a link such as ?id=42&code=XYZ calls acceptShareCode("42",
    * "XYZ"), whose outcome reaches the acceptShareCodeData observer, and a link missing either
    * parameter is ignored.
    */
   private fun handleDynamicLink(intent: Intent?) {
      if (intent != null) {
         if (sp.isUserLogged) {
            val handleDynamicLinkResult = { linkUri: Uri ->
               val code = linkUri.getQueryParameter("code")
               val senderId = linkUri.getQueryParameter("id")
               if (code != null && senderId != null) {
                  viewModel.acceptShareCode(senderId, code)
               }
            }

            // The SHARE_REQUEST extra carries a link URL as a string, parsed into a Uri before
            // Firebase resolves it.
            val firstAppOpenUri = intent.getStringExtra(SHARE_REQUEST)
            if (firstAppOpenUri != null) {
               /**
                * A share link passed as an extra is resolved from its URL
                */
               Firebase.dynamicLinks.getDynamicLink(Uri.parse(firstAppOpenUri))
                  .addOnSuccessListener { authLinkData ->
                     authLinkData?.link?.let { deepLink -> handleDynamicLinkResult(deepLink) }
                  }
            } else { /** Otherwise the link is read from the intent itself */
               Firebase.dynamicLinks.getDynamicLink(intent)
                  .addOnSuccessListener { data: PendingDynamicLinkData? ->
                     data?.link?.let { linkUri: Uri ->
                        handleDynamicLinkResult(linkUri)
                     }
                  }
            }
         }
      }
   }

   private fun clearShowReminder() {
      // False marks the schedule reminders prompt as not yet shown.
      sp.isScheduleRemindersShowed = false
   }

   override fun onDestroy() {
      super.onDestroy()
      // Logged after the superclass teardown on every destroy, including destruction for a
      // configuration change.
      analyticsHelper.logEvent(AnalyticEvent.AppClosed)
   }

   companion object {
      val TAG: String = MainActivity::class.java.name

      /**
       * Extra keys that other senders of this activity's intents put their values under.
       */
      const val SHARE_REQUEST = "share_request"
      const val BED_TIME_REQUEST = "bed_time_request"
   }

   /**
    * Two levels of intent extras: the "type" key carries "statistic", and the nested
    * "statistic_type" key carries a StatisticNotificationType value that the nested objects
    * mirror.
    */
   sealed class IntentType(val value: String) {
      object StatisticIntent : IntentType("statistic") {
         sealed class Type(val value: String) {
            object DailyReport : Type(StatisticNotificationType.Daily.value)
            object WeeklyReport : Type(StatisticNotificationType.Weekly.value)
            object MonthlyReport : Type(StatisticNotificationType.Monthly.value)

            companion object {
               const val extraKey = "statistic_type"
            }
         }
      }

      companion object {
         const val extraKey = "type"
      }
   }
}
