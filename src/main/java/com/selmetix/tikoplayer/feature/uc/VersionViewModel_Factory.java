package com.selmetix.tikoplayer.feature.uc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionViewModel_Factory implements Factory<VersionViewModel> {
  @Override
  public VersionViewModel get() {
    return newInstance();
  }

  public static VersionViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static VersionViewModel newInstance() {
    return new VersionViewModel();
  }

  // Lazy holder: the one factory instance is built on first create() call, with thread safety from
  // class initialization.
  public static final class InstanceHolder {
    private static final VersionViewModel_Factory INSTANCE = new VersionViewModel_Factory();

    public static VersionViewModel_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
