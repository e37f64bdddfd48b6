package com.selmetix.tikoplayer.feature.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WatchActivity_GeneratedInjector {
  void injectWatchActivity(WatchActivity watchActivity);
}
