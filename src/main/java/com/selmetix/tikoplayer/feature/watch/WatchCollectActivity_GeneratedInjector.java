package com.selmetix.tikoplayer.feature.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchCollectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WatchCollectActivity_GeneratedInjector {
  void injectWatchCollectActivity(WatchCollectActivity watchCollectActivity);
}
