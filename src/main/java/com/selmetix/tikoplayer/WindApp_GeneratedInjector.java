package com.selmetix.tikoplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the singleton component; SingletonC implements it and Hilt_WindApp casts to it to
 * inject the app.
 */
@OriginatingElement(
    topLevelClass = WindApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface WindApp_GeneratedInjector {
  void injectWindApp(WindApp windApp);
}
