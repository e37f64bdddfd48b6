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
public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  @Override
  public UserInfoViewModel get() {
    return newInstance();
  }

  public static UserInfoViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static UserInfoViewModel newInstance() {
    return new UserInfoViewModel();
  }

  // Holder class defers creating the singleton factory until create() is first called; JVM class
  // init guarantees a single instance.
  public static final class InstanceHolder {
    private static final UserInfoViewModel_Factory INSTANCE = new UserInfoViewModel_Factory();

    public static UserInfoViewModel_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
