package com.selmetix.tikoplayer.feature.uc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VersionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  // Throws instead of returning null when the module yields no key, surfacing the error at
  // injection time.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VersionViewModel_HiltModules.KeyModule.provide());
  }

  // Stateless, so one instance serves all callers.
  public static final class InstanceHolder {
    private static final VersionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VersionViewModel_HiltModules_KeyModule_ProvideFactory();

    public static VersionViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
