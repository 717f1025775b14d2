/*
 * Registers a dagger-android injector for each fragment the main activity hosts. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for the fragment type it
 * returns, scoped with @FragmentScope and built from the listed modules. That subcomponent's
 * injector factory is added to a map keyed by fragment class, which is how a fragment is matched
 * to its injector when it asks for injection. Only the return type matters, not the method name,
 * and listing the same fragment class twice gives a duplicate map key error when the graph is
 * compiled.
 */
package com.dradavia.presentation.main

import com.dradavia.di.scope.FragmentScope
import com.dradavia.presentation.main.fragments.agreement.AgreementFragment
import com.dradavia.presentation.main.fragments.agreement.viewmodel.AgreementViewModelModule
import com.dradavia.presentation.main.fragments.barcode.ShareWithFriendFragment
import com.dradavia.presentation.main.fragments.barcode.viewmodel.ShareBarcodeViewModelModule
import com.dradavia.presentation.main.fragments.callibration.CalibrationFragment
import com.dradavia.presentation.main.fragments.callibration.CalibrationInfoFragment
import com.dradavia.presentation.main.fragments.callibration.viewmodel.CalibrationViewModelModule
import com.dradavia.presentation.main.fragments.coughmap.CoughMapFragment
import com.dradavia.presentation.main.fragments.coughmap.viewmodel.CoughMapModelModule
import com.dradavia.presentation.main.fragments.debug.DebugFragment
import com.dradavia.presentation.main.fragments.debug.viewmodel.DebugViewModelModule
import com.dradavia.presentation.main.fragments.diagnosis.DiagnosisFragment
import com.dradavia.presentation.main.fragments.diagnosis.DiagnosisInfoFragment
import com.dradavia.presentation.main.fragments.diagnosis.viewmodel.DiagnosisViewModelModule
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment
import com.dradavia.presentation.main.fragments.feedback.viewmodel.FeedbackViewModelModule
import com.dradavia.presentation.main.fragments.home.HomeChildFragmentsModule
import com.dradavia.presentation.main.fragments.home.HomeFragment
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModelModule
import com.dradavia.presentation.main.fragments.name.friend.EditFriendNameFragment
import com.dradavia.presentation.main.fragments.name.friend.viewmodel.EditFriendNameViewModelModule
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment
import com.dradavia.presentation.main.fragments.name.user.viewmodel.EditNameViewModelModule
import com.dradavia.presentation.main.fragments.permissions.camera.CameraPermissionFragment
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionFragment
import com.dradavia.presentation.main.fragments.permissions.microphone.MicrophonePermissionFragment
import com.dradavia.presentation.main.fragments.recording.RecodingFragmentsModule
import com.dradavia.presentation.main.fragments.recording.RecordingFragment
import com.dradavia.presentation.main.fragments.recording.viewmodel.RecordingViewModelModule
import com.dradavia.presentation.main.fragments.research.ResearchPermissionFragment
import com.dradavia.presentation.main.fragments.research.ResearchPermissionViewModelModule
import com.dradavia.presentation.main.fragments.schedule.ScheduleBedTimeFragment
import com.dradavia.presentation.main.fragments.schedule.ScheduleInfoFragment
import com.dradavia.presentation.main.fragments.schedule.ScheduleWakeUpFragment
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment
import com.dradavia.presentation.main.fragments.settings.SettingsFragment
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment
import com.dradavia.presentation.main.fragments.settings.notification.viewmodel.NotificationsSettingsViewModelModule
import com.dradavia.presentation.main.fragments.share.ShareFragment
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule
import com.dradavia.presentation.main.fragments.sharedoctor.ShareWithDoctorFragment
import com.dradavia.presentation.main.fragments.sharedoctor.viewmodel.ShareWithDoctorViewModelModule
import com.dradavia.presentation.main.fragments.test.TestFragment
import com.dradavia.presentation.main.fragments.viewfriend.ViewFriendFragment
import com.dradavia.presentation.main.fragments.viewfriend.viewmodel.ViewFriendViewModelModule
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment
import com.dradavia.presentation.main.fragments.welcome.viewmodel.WelcomeViewModelModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal interface MainActivityFragmentsModule {

    /**
     * Both modules are installed in RecordingFragment's own subcomponent, so their bindings,
     * together with everything from the enclosing components, are visible when it is injected but
     * not to sibling fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [RecodingFragmentsModule::class, RecordingViewModelModule::class]
    )
    fun recordingFragment(): RecordingFragment

    /**
     * With no modules, the generated subcomponent adds nothing of its own: this fragment can
     * inject only bindings that the enclosing components already provide, and the same holds for
     * every other method here that lists no modules.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun microphonePermissionFragment(): MicrophonePermissionFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun cameraPermissionFragment(): CameraPermissionFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun generalPermissionFragment(): GeneralPermissionFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [HomeViewModelModule::class]
    )
    fun notesFragment(): NotesFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [HomeViewModelModule::class]
    )
    fun coughSoundsFragment(): CoughSoundFragment

    /**
     * If a listed module adds entries to the Map<Class<out ViewModel>, Provider<ViewModel>> that
     * ViewModelFactory takes, those entries exist only in this subcomponent, so a factory injected
     * into AgreementFragment can create that view model while one resolved elsewhere throws
     * IllegalArgumentException for it.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [AgreementViewModelModule::class]
    )
    fun agreementFragment(): AgreementFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [WelcomeViewModelModule::class]
    )
    fun welcomeFragment(): WelcomeFragment

    /**
     * CalibrationFragment gets the calibration view model module, while CalibrationInfoFragment
     * below gets none, so only the former can resolve what that module binds.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [CalibrationViewModelModule::class]
    )
    fun calibrationFragment(): CalibrationFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun calibrationInfoFragment(): CalibrationInfoFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun testFragment(): TestFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun settingsFragment(): SettingsFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [HomeViewModelModule::class, HomeChildFragmentsModule::class]
    )
    /**
     * HomeChildFragmentsModule sits next to the view model module in this subcomponent, so
     * whatever it binds is resolvable only while injecting HomeFragment or from subcomponents
     * declared within it.
     */
    fun homeFragment(): HomeFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShareFragmentsModule::class]
    )
    /**
     * Unlike most entries, ShareFragment lists only ShareFragmentsModule and no view model module.
     */
    fun shareFragment(): ShareFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShareWithDoctorViewModelModule::class]
    )
    fun shareWithDoctorFragment(): ShareWithDoctorFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShareBarcodeViewModelModule::class]
    )
    /**
     * The method name says barcode, but the return type, ShareWithFriendFragment, is what selects
     * the fragment this injector serves.
     */
    fun shareBarcodeFragment(): ShareWithFriendFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [CoughMapModelModule::class]
    )
    fun coughMapFragment(): CoughMapFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [FeedbackViewModelModule::class]
    )
    fun feedbackFragment(): FeedbackFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [DebugViewModelModule::class]
    )
    fun debugFragment(): DebugFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun recordingSettingsFragment(): RecordingSettingsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [EditNameViewModelModule::class])
    fun editNameFragment(): EditNameFragment

    /**
     * ResearchPermissionViewModelModule comes from the fragment's own package rather than a
     * viewmodel subpackage; Dagger cares only about the class reference.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ResearchPermissionViewModelModule::class])
    fun researchPermissionFragment(): ResearchPermissionFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [EditFriendNameViewModelModule::class]
    )
    fun editFriendNameFragment(): EditFriendNameFragment

    /**
     * The three schedule fragments each get their own subcomponent and declare no modules, so
     * anything they inject must come from the enclosing components.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun scheduleInfoFragment(): ScheduleInfoFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun scheduleBedTimeFragment(): ScheduleBedTimeFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun scheduleWakeUpFragment(): ScheduleWakeUpFragment

    /**
     * DiagnosisInfoFragment is declared separately from DiagnosisFragment further down, which
     * alone receives DiagnosisViewModelModule.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun diagnosisInfoFragment(): DiagnosisInfoFragment

    /**
     * Method name and fragment class differ here too; the injector is keyed by
     * StatisticNotificationSettingsFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [NotificationsSettingsViewModelModule::class])
    fun statisticSettingsFragment(): StatisticNotificationSettingsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [DiagnosisViewModelModule::class])
    fun diagnosisFragment(): DiagnosisFragment

    /**
     * Reordering these methods changes nothing at runtime, since each one only adds its fragment
     * class to the injector map.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ViewFriendViewModelModule::class])
    fun viewFriendFragment(): ViewFriendFragment
}
