/*
 * Fills the injectable fields of a SubScreenFragment from seven Dagger providers. The constructor
 * or create captures the providers, and each injectMembers call pulls one value from every
 * provider and passes it to the static helpers of three types: BaseBottomSheetFragment,
 * BaseInteractionFragment and TaskFragment. Providers are asked again on every injection, so
 * whether fragments share an instance depends on each provider's scope. Its first six values match
 * those given to the other task fragments, with a ViewModelFactory added last.
 */
package com.zalmevex.airtelwork.task.view;

import com.zalmevex.airtelwork.task.uiengine.ui.UIGenerator;
import com.zalmevex.kcore.persistence.DiskCache;
import com.zalmevex.kcore.view.BaseBottomSheetFragment_MembersInjector;
import com.zalmevex.kcore.view.DummyToPreventMultipleInjectionsInBaseModule;
import com.airtelxlab.utility.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubScreenFragment_MembersInjector implements MembersInjector<SubScreenFragment> {
  private final Provider<DummyToPreventMultipleInjectionsInBaseModule> dummyToPreventMultipleInjectionsInBaseModuleProvider;

  private final Provider<ActivityInteraction> activityInteractionProvider;

  private final Provider<DiskCache> diskCacheProvider;

  private final Provider<BaseInteractionFragment.FileUploadBroadcastListener> fileUploadBroadcastListenerProvider;

  private final Provider<BaseInteractionFragment.PhoneCallBroadcastListener> phoneCallBroadcastListenerProvider;

  private final Provider<UIGenerator> uiGeneratorProvider;

  /**
   * The seventh provider, for the ViewModelFactory that is set through
   * TaskFragment_MembersInjector.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public SubScreenFragment_MembersInjector(
      Provider<DummyToPreventMultipleInjectionsInBaseModule> dummyToPreventMultipleInjectionsInBaseModuleProvider,
      Provider<ActivityInteraction> activityInteractionProvider,
      Provider<DiskCache> diskCacheProvider,
      Provider<BaseInteractionFragment.FileUploadBroadcastListener> fileUploadBroadcastListenerProvider,
      Provider<BaseInteractionFragment.PhoneCallBroadcastListener> phoneCallBroadcastListenerProvider,
      Provider<UIGenerator> uiGeneratorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.dummyToPreventMultipleInjectionsInBaseModuleProvider = dummyToPreventMultipleInjectionsInBaseModuleProvider;
    this.activityInteractionProvider = activityInteractionProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.fileUploadBroadcastListenerProvider = fileUploadBroadcastListenerProvider;
    this.phoneCallBroadcastListenerProvider = phoneCallBroadcastListenerProvider;
    this.uiGeneratorProvider = uiGeneratorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface
   * type.
   */
  public static MembersInjector<SubScreenFragment> create(
      Provider<DummyToPreventMultipleInjectionsInBaseModule> dummyToPreventMultipleInjectionsInBaseModuleProvider,
      Provider<ActivityInteraction> activityInteractionProvider,
      Provider<DiskCache> diskCacheProvider,
      Provider<BaseInteractionFragment.FileUploadBroadcastListener> fileUploadBroadcastListenerProvider,
      Provider<BaseInteractionFragment.PhoneCallBroadcastListener> phoneCallBroadcastListenerProvider,
      Provider<UIGenerator> uiGeneratorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SubScreenFragment_MembersInjector(dummyToPreventMultipleInjectionsInBaseModuleProvider, activityInteractionProvider, diskCacheProvider, fileUploadBroadcastListenerProvider, phoneCallBroadcastListenerProvider, uiGeneratorProvider, viewModelFactoryProvider);
  }

  /**
   * Sets fields in a fixed order: the bottom-sheet base field, then the five
   * BaseInteractionFragment fields, then the ViewModelFactory. A provider that throws stops
   * injection partway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(SubScreenFragment instance) {
    // This value goes through BaseBottomSheetFragment_MembersInjector rather than the
    // BaseInteractionFragment helpers below.
    BaseBottomSheetFragment_MembersInjector.injectDummyToPreventMultipleInjectionsInBaseModule(instance, dummyToPreventMultipleInjectionsInBaseModuleProvider.get());
    BaseInteractionFragment_MembersInjector.injectActivityInteraction(instance, activityInteractionProvider.get());
    BaseInteractionFragment_MembersInjector.injectDiskCache(instance, diskCacheProvider.get());
    BaseInteractionFragment_MembersInjector.injectFileUploadBroadcastListener(instance, fileUploadBroadcastListenerProvider.get());
    BaseInteractionFragment_MembersInjector.injectPhoneCallBroadcastListener(instance, phoneCallBroadcastListenerProvider.get());
    BaseInteractionFragment_MembersInjector.injectUiGenerator(instance, uiGeneratorProvider.get());
    // The ViewModelFactory is set last, after all base fields, through
    // TaskFragment_MembersInjector. Code that builds view models from it must run after
    // injectMembers returns.
    TaskFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
