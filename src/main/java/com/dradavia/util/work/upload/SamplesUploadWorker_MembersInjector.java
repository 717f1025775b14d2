/*
 * Gives a SamplesUploadWorker its use case by writing the syncBackloggedSoundsUseCase field. The
 * constructor, reached directly or through create, stores the provider. injectMembers fetches one
 * SyncBackloggedSoundsUseCase from it and forwards it, with the worker, to the static setter.
 */
package com.dradavia.util.work.upload;

import com.dradavia.domain.usecase.synchronization.SyncBackloggedSoundsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SamplesUploadWorker_MembersInjector implements MembersInjector<SamplesUploadWorker> {
  private final Provider<SyncBackloggedSoundsUseCase> syncBackloggedSoundsUseCaseProvider;

  public SamplesUploadWorker_MembersInjector(
      Provider<SyncBackloggedSoundsUseCase> syncBackloggedSoundsUseCaseProvider) {
    this.syncBackloggedSoundsUseCaseProvider = syncBackloggedSoundsUseCaseProvider;
  }

  public static MembersInjector<SamplesUploadWorker> create(
      Provider<SyncBackloggedSoundsUseCase> syncBackloggedSoundsUseCaseProvider) {
    return new SamplesUploadWorker_MembersInjector(syncBackloggedSoundsUseCaseProvider);
  }

  @Override
  public void injectMembers(SamplesUploadWorker instance) {
    injectSyncBackloggedSoundsUseCase(instance, syncBackloggedSoundsUseCaseProvider.get());
  }

  /**
   * Being static, this can assign a use case already in hand without a provider. The argument is
   * stored unchanged, null included.
   */
  public static void injectSyncBackloggedSoundsUseCase(SamplesUploadWorker instance,
      SyncBackloggedSoundsUseCase syncBackloggedSoundsUseCase) {
    instance.syncBackloggedSoundsUseCase = syncBackloggedSoundsUseCase;
  }
}
