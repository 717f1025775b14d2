/*
 * Builds an AnnotationsRepository for Dagger around an IAnnotationsRemoteDataSource. get()
 * resolves the data source from its provider only when a repository is requested and constructs a
 * new repository on every call. newInstance skips the provider for code that already has a data
 * source instance.
 */
package com.dradavia.data.repository.annotations;

import com.dradavia.data.datasource.remote.remote.annotations.IAnnotationsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnotationsRepository_Factory implements Factory<AnnotationsRepository> {
  private final Provider<IAnnotationsRemoteDataSource> annotationsDataSourceProvider;

  public AnnotationsRepository_Factory(
      Provider<IAnnotationsRemoteDataSource> annotationsDataSourceProvider) {
    this.annotationsDataSourceProvider = annotationsDataSourceProvider;
  }

  @Override
  public AnnotationsRepository get() {
    return newInstance(annotationsDataSourceProvider.get());
  }

  public static AnnotationsRepository_Factory create(
      Provider<IAnnotationsRemoteDataSource> annotationsDataSourceProvider) {
    return new AnnotationsRepository_Factory(annotationsDataSourceProvider);
  }

  public static AnnotationsRepository newInstance(
      IAnnotationsRemoteDataSource annotationsDataSource) {
    return new AnnotationsRepository(annotationsDataSource);
  }
}
