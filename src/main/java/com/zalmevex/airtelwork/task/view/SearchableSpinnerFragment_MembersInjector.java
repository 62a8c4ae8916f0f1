/*
 * Fills the injectable fields of a SearchableSpinnerFragment from six Dagger providers. The
 * providers are captured once, by the constructor or create, and each injectMembers call pulls one
 * value from every provider and hands it to the static helpers of BaseBottomSheetFragment and
 * BaseInteractionFragment. Providers are asked again on each injection, so sharing of instances
 * between fragments is decided by each provider's scope. Every value set here goes into a field
 * reached through a base-type helper.
 */
package com.zalmevex.airtelwork.task.view;

import com.zalmevex.airtelwork.task.uiengine.ui.UIGenerator;
import com.zalmevex.kcore.persistence.DiskCache;
import com.zalmevex.kcore.view.BaseBottomSheetFragment_MembersInjector;
import com.zalmevex.kcore.view.DummyToPreventMultipleInjectionsInBaseModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchableSpinnerFragment_MembersInjector implements MembersInjector<SearchableSpinnerFragment> {
  private final Provider<DummyToPreventMultipleInjectionsInBaseModule> dummyToPreventMultipleInjectionsInBaseModuleProvider;

  private final Provider<ActivityInteraction> activityInteractionProvider;

  private final Provider<DiskCache> diskCacheProvider;

  private final Provider<BaseInteractionFragment.FileUploadBroadcastListener> fileUploadBroadcastListenerProvider;

  private final Provider<BaseInteractionFragment.PhoneCallBroadcastListener> phoneCallBroadcastListenerProvider;

  private final Provider<UIGenerator> uiGeneratorProvider;

  /**
   * Keeps the providers without calling them, so nothing is built until injectMembers runs.
   */
  public SearchableSpinnerFragment_MembersInjector(
      Provider<DummyToPreventMultipleInjectionsInBaseModule> dummyToPreventMultipleInjectionsInBaseModuleProvider,
      Provider<ActivityInteraction> activityInteractionProvider,
      Provider<DiskCache> diskCacheProvider,
      Provider<BaseInteractionFragment.FileUploadBroadcastListener> fileUploadBroadcastListenerProvider,
      Provider<BaseInteractionFragment.PhoneCallBroadcastListener> phoneCallBroadcastListenerProvider,
      Provider<UIGenerator> uiGeneratorProvider) {
    this.dummyToPreventMultipleInjectionsInBaseModuleProvider = dummyToPreventMultipleInjectionsInBaseModuleProvider;
    this.activityInteractionProvider = activityInteractionProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.fileUploadBroadcastListenerProvider = fileUploadBroadcastListenerProvider;
    this.phoneCallBroadcastListenerProvider = phoneCallBroadcastListenerProvider;
    this.uiGeneratorProvider = uiGeneratorProvider;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SearchableSpinnerFragment> create(
      Provider<DummyToPreventMultipleInjectionsInBaseModule> dummyToPreventMultipleInjectionsInBaseModuleProvider,
      Provider<ActivityInteraction> activityInteractionProvider,
      Provider<DiskCache> diskCacheProvider,
      Provider<BaseInteractionFragment.FileUploadBroadcastListener> fileUploadBroadcastListenerProvider,
      Provider<BaseInteractionFragment.PhoneCallBroadcastListener> phoneCallBroadcastListenerProvider,
      Provider<UIGenerator> uiGeneratorProvider) {
    return new SearchableSpinnerFragment_MembersInjector(dummyToPreventMultipleInjectionsInBaseModuleProvider, activityInteractionProvider, diskCacheProvider, fileUploadBroadcastListenerProvider, phoneCallBroadcastListenerProvider, uiGeneratorProvider);
  }

  /**
   * Sets fields in a fixed order: the bottom-sheet base field first, then the five
   * BaseInteractionFragment fields. If any provider throws, injection stops there and the
   * remaining fields stay unset.
   */
  @Override
  public void injectMembers(SearchableSpinnerFragment instance) {
    // This value goes through BaseBottomSheetFragment_MembersInjector rather than the
    // BaseInteractionFragment helpers that follow.
    BaseBottomSheetFragment_MembersInjector.injectDummyToPreventMultipleInjectionsInBaseModule(instance, dummyToPreventMultipleInjectionsInBaseModuleProvider.get());
    BaseInteractionFragment_MembersInjector.injectActivityInteraction(instance, activityInteractionProvider.get());
    BaseInteractionFragment_MembersInjector.injectDiskCache(instance, diskCacheProvider.get());
    BaseInteractionFragment_MembersInjector.injectFileUploadBroadcastListener(instance, fileUploadBroadcastListenerProvider.get());
    BaseInteractionFragment_MembersInjector.injectPhoneCallBroadcastListener(instance, phoneCallBroadcastListenerProvider.get());
    // The UIGenerator is set last, so anything that reads it must wait until injectMembers has
    // returned.
    BaseInteractionFragment_MembersInjector.injectUiGenerator(instance, uiGeneratorProvider.get());
  }
}
