package com.selmetix.tikoplayer.feature.tencent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TencentVideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TencentVideoActivity_GeneratedInjector {
  void injectTencentVideoActivity(TencentVideoActivity tencentVideoActivity);
}
