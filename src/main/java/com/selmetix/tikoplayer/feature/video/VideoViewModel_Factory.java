package com.selmetix.tikoplayer.feature.video;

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

  // Lazy holder keeps one factory instance, created thread-safely when create() is first called.
  public static final class InstanceHolder {
    private static final VideoViewModel_Factory INSTANCE = new VideoViewModel_Factory();

    public static VideoViewModel_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
