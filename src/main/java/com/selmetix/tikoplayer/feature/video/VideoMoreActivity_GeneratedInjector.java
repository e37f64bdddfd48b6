package com.selmetix.tikoplayer.feature.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoMoreActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoMoreActivity_GeneratedInjector {
  void injectVideoMoreActivity(VideoMoreActivity videoMoreActivity);
}
