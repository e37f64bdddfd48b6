package com.selmetix.tikoplayer.feature.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WatchHistoryActivity_GeneratedInjector {
  void injectWatchHistoryActivity(WatchHistoryActivity watchHistoryActivity);
}
