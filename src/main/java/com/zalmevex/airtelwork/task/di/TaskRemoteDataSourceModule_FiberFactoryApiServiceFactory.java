/*
 * Dagger factory that supplies the SSOApiService by handing a RetrofitClient.Builder from its
 * provider to the module's fiberFactoryApiService method. get delegates to the static
 * fiberFactoryApiService, which can also be called directly with a module and a builder.
 */
package com.zalmevex.airtelwork.task.di;

import com.zalmevex.airtelwork.task.data.remote.SSOApiService;
import com.airtelxlab.networking.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskRemoteDataSourceModule_FiberFactoryApiServiceFactory implements Factory<SSOApiService> {
  private final TaskRemoteDataSourceModule module;

  private final Provider<RetrofitClient.Builder> retrofitBuilderProvider;

  public TaskRemoteDataSourceModule_FiberFactoryApiServiceFactory(TaskRemoteDataSourceModule module,
      Provider<RetrofitClient.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static TaskRemoteDataSourceModule_FiberFactoryApiServiceFactory create(
      TaskRemoteDataSourceModule module,
      Provider<RetrofitClient.Builder> retrofitBuilderProvider) {
    return new TaskRemoteDataSourceModule_FiberFactoryApiServiceFactory(module, retrofitBuilderProvider);
  }

  public static SSOApiService fiberFactoryApiService(TaskRemoteDataSourceModule instance,
      RetrofitClient.Builder retrofitBuilder) {
    // A null from the module method throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.fiberFactoryApiService(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SSOApiService get() {
    // The builder is fetched from its provider on every get, so whether two calls share a builder
    // depends on how that provider is scoped.
    return fiberFactoryApiService(module, retrofitBuilderProvider.get());
  }
}
