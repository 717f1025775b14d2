/*
 * Fills nine fields of a CoughTrackingService from providers captured when the injector is built.
 * injectMembers resolves each provider once per call and hands the value to a static setter, which
 * writes the matching service field directly, so those fields must be visible to this package. The
 * static setters also allow setting a single field without any providers. Two setters carry
 * qualifier annotations, @Named on the audio path and @BluetoothRecordingDeviceRouterQualifier on
 * the router, and these name which binding of the interface type each field takes.
 */
package com.dradavia.util.service.cough;

import com.dradavia.di.qualifiers.BluetoothRecordingDeviceRouterQualifier;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAnalyticsDataRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.audioprocessing.ProcessRecordedAudioUseCase;
import com.dradavia.util.analytics.IAnalyticsHelper;
import com.dradavia.util.battery.IBatteryUtil;
import com.dradavia.util.periphery.audiorouting.AudioRecordingDeviceRouter;
import com.dradavia.util.provider.path.IAudioPathProvider;
import com.dradavia.util.record.silence.ISilenceManager;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class CoughTrackingService_MembersInjector implements MembersInjector<CoughTrackingService> {
  private final Provider<IAudioPathProvider> audioPathProvider;

  private final Provider<IBatteryUtil> batteryUtilProvider;

  private final Provider<ProcessRecordedAudioUseCase> processRecordedAudioUseCaseProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<ISilenceManager> silenceManagerProvider;

  private final Provider<IAnalyticsDataRepository> appAnalyticsRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * The router is typed as the AudioRecordingDeviceRouter interface. The qualifier on
   * injectRecordingDeviceRouter names the binding that supplies it.
   */
  private final Provider<AudioRecordingDeviceRouter> recordingDeviceRouterProvider;

  public CoughTrackingService_MembersInjector(Provider<IAudioPathProvider> audioPathProvider,
      Provider<IBatteryUtil> batteryUtilProvider,
      Provider<ProcessRecordedAudioUseCase> processRecordedAudioUseCaseProvider,
      Provider<IPreferences> spProvider, Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ISilenceManager> silenceManagerProvider,
      Provider<IAnalyticsDataRepository> appAnalyticsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<AudioRecordingDeviceRouter> recordingDeviceRouterProvider) {
    this.audioPathProvider = audioPathProvider;
    this.batteryUtilProvider = batteryUtilProvider;
    this.processRecordedAudioUseCaseProvider = processRecordedAudioUseCaseProvider;
    this.spProvider = spProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.silenceManagerProvider = silenceManagerProvider;
    this.appAnalyticsRepositoryProvider = appAnalyticsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.recordingDeviceRouterProvider = recordingDeviceRouterProvider;
  }

  /**
   * Static equivalent of the constructor. It returns the injector as a MembersInjector and keeps
   * the same parameter order.
   */
  public static MembersInjector<CoughTrackingService> create(
      Provider<IAudioPathProvider> audioPathProvider, Provider<IBatteryUtil> batteryUtilProvider,
      Provider<ProcessRecordedAudioUseCase> processRecordedAudioUseCaseProvider,
      Provider<IPreferences> spProvider, Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ISilenceManager> silenceManagerProvider,
      Provider<IAnalyticsDataRepository> appAnalyticsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<AudioRecordingDeviceRouter> recordingDeviceRouterProvider) {
    return new CoughTrackingService_MembersInjector(audioPathProvider, batteryUtilProvider,
        processRecordedAudioUseCaseProvider, spProvider, analyticsHelperProvider,
        silenceManagerProvider, appAnalyticsRepositoryProvider, userRepositoryProvider,
        recordingDeviceRouterProvider);
  }

  @Override
  public void injectMembers(CoughTrackingService instance) {
    // Fields are resolved and stored one at a time in this order. If a provider throws, the fields
    // already set keep their new values, and the later fields stay as they were.
    injectAudioPathProvider(instance, audioPathProvider.get());
    injectBatteryUtil(instance, batteryUtilProvider.get());
    injectProcessRecordedAudioUseCase(instance, processRecordedAudioUseCaseProvider.get());
    injectSp(instance, spProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectSilenceManager(instance, silenceManagerProvider.get());
    injectAppAnalyticsRepository(instance, appAnalyticsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRecordingDeviceRouter(instance, recordingDeviceRouterProvider.get());
  }

  @Named("DefaultAudioPathProvider")
  public static void injectAudioPathProvider(CoughTrackingService instance,
      IAudioPathProvider audioPathProvider) {
    instance.audioPathProvider = audioPathProvider;
  }

  /**
   * Like the other setters here, this stores its argument as given and replaces any earlier value.
   */
  public static void injectBatteryUtil(CoughTrackingService instance, IBatteryUtil batteryUtil) {
    instance.batteryUtil = batteryUtil;
  }

  public static void injectProcessRecordedAudioUseCase(CoughTrackingService instance,
      ProcessRecordedAudioUseCase processRecordedAudioUseCase) {
    instance.processRecordedAudioUseCase = processRecordedAudioUseCase;
  }

  public static void injectSp(CoughTrackingService instance, IPreferences sp) {
    instance.sp = sp;
  }

  public static void injectAnalyticsHelper(CoughTrackingService instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectSilenceManager(CoughTrackingService instance,
      ISilenceManager silenceManager) {
    instance.silenceManager = silenceManager;
  }

  public static void injectAppAnalyticsRepository(CoughTrackingService instance,
      IAnalyticsDataRepository appAnalyticsRepository) {
    instance.appAnalyticsRepository = appAnalyticsRepository;
  }

  public static void injectUserRepository(CoughTrackingService instance,
      IUserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * The qualifier marks which AudioRecordingDeviceRouter binding fills this field. The setter
   * itself only assigns the value.
   */
  @BluetoothRecordingDeviceRouterQualifier
  public static void injectRecordingDeviceRouter(CoughTrackingService instance,
      AudioRecordingDeviceRouter recordingDeviceRouter) {
    instance.recordingDeviceRouter = recordingDeviceRouter;
  }
}
