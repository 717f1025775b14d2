/*
 * Fills the repository field of a BaseStatisticJobService with an IUserRepository from the
 * provider it holds. The constructor and create only store that provider. Each injectMembers call
 * asks it for a value and passes that value to the static injectRepository, which assigns the
 * field directly.
 */
package com.dradavia.util.service.statistic;

import com.dradavia.domain.repository.IUserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseStatisticJobService_MembersInjector implements MembersInjector<BaseStatisticJobService> {
  private final Provider<IUserRepository> repositoryProvider;

  public BaseStatisticJobService_MembersInjector(Provider<IUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BaseStatisticJobService> create(
      Provider<IUserRepository> repositoryProvider) {
    return new BaseStatisticJobService_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BaseStatisticJobService instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BaseStatisticJobService instance,
      IUserRepository repository) {
    instance.repository = repository;
  }
}
