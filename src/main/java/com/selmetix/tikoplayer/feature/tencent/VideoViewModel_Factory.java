package com.selmetix.tikoplayer.feature.tencent;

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
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  @Override
  public VideoViewModel get() {
    return newInstance();
  }

  public static VideoViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static VideoViewModel newInstance() {
    return new VideoViewModel();
  }

  // Lazy holder idiom; the single factory instance is created on first use of create(), and class
  // initialization keeps it thread-safe.
  public static final class InstanceHolder {
    private static final VideoViewModel_Factory INSTANCE = new VideoViewModel_Factory();

    public static VideoViewModel_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
