package com.selmetix.tikoplayer.feature.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountRecordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountRecordActivity_GeneratedInjector {
  void injectAccountRecordActivity(AccountRecordActivity accountRecordActivity);
}
