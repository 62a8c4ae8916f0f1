/*
 * Fills the injectable fields of a DrawerTilesFragment from six Dagger providers. The constructor
 * or create captures the providers; each injectMembers call then asks every provider for one value
 * and passes it to the static setter helpers of the fragment's base types, BaseBottomSheetFragment
 * and BaseInteractionFragment. Because providers are queried on each call, whether two fragments
 * share an instance depends on each provider's scope. Every value set here goes into a field
 * reached through a base-type helper.
 */
package com.zalmevex.airtelwork.task.view;

import com.zalmevex.airtelwork.task.uiengine.ui.UIGenerator;
import com.zalmevex.kcore.persistence.DiskCache;
import com.zalmevex.kcore.view.BaseBottomSheetFragment_MembersInjector;
import com.zalmevex.kcore.view.DummyToPreventMultipleInjectionsInBaseModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerTilesFragment_MembersInjector implements MembersInjector<DrawerTilesFragment> {
  private final Provider<DummyToPreventMultipleInjectionsInBaseModule> dummyToPreventMultipleInjectionsInBaseModuleProvider;

  private final Provider<ActivityInteraction> activityInteractionProvider;

  private final Provider<DiskCache> diskCacheProvider;

  private final Provider<BaseInteractionFragment.FileUploadBroadcastListener> fileUploadBroadcastListenerProvider;

  private final Provider<BaseInteractionFragment.PhoneCallBroadcastListener> phoneCallBroadcastListenerProvider;

  private final Provider<UIGenerator> uiGeneratorProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until
   * injectMembers runs.
   */
  public DrawerTilesFragment_MembersInjector(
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
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface
   * type.
   */
  public static MembersInjector<DrawerTilesFragment> create(
      Provider<DummyToPreventMultipleInjectionsInBaseModule> dummyToPreventMultipleInjectionsInBaseModuleProvider,
      Provider<ActivityInteraction> activityInteractionProvider,
      Provider<DiskCache> diskCacheProvider,
      Provider<BaseInteractionFragment.FileUploadBroadcastListener> fileUploadBroadcastListenerProvider,
      Provider<BaseInteractionFragment.PhoneCallBroadcastListener> phoneCallBroadcastListenerProvider,
      Provider<UIGenerator> uiGeneratorProvider) {
    return new DrawerTilesFragment_MembersInjector(dummyToPreventMultipleInjectionsInBaseModuleProvider, activityInteractionProvider, diskCacheProvider, fileUploadBroadcastListenerProvider, phoneCallBroadcastListenerProvider, uiGeneratorProvider);
  }

  /**
   * Sets fields in a fixed order: the bottom-sheet base field first, then the five
   * BaseInteractionFragment fields. A provider that throws stops injection partway and leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(DrawerTilesFragment instance) {
    // This value goes through BaseBottomSheetFragment_MembersInjector rather than the
    // BaseInteractionFragment helpers used below.
    BaseBottomSheetFragment_MembersInjector.injectDummyToPreventMultipleInjectionsInBaseModule(instance, dummyToPreventMultipleInjectionsInBaseModuleProvider.get());
    BaseInteractionFragment_MembersInjector.injectActivityInteraction(instance, activityInteractionProvider.get());
    BaseInteractionFragment_MembersInjector.injectDiskCache(instance, diskCacheProvider.get());
    BaseInteractionFragment_MembersInjector.injectFileUploadBroadcastListener(instance, fileUploadBroadcastListenerProvider.get());
    BaseInteractionFragment_MembersInjector.injectPhoneCallBroadcastListener(instance, phoneCallBroadcastListenerProvider.get());
    // The UIGenerator is the last value set, so code that reads it must run after injectMembers
    // returns.
    BaseInteractionFragment_MembersInjector.injectUiGenerator(instance, uiGeneratorProvider.get());
  }
}
