package com.selmetix.tikoplayer;

import androidx.annotation.CallSuper;

import com.selmetix.tikoplayer.base.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Application base that owns the singleton Dagger component and injects WindApp into itself before
 * any BaseApp startup code runs.
 */
public abstract class Hilt_WindApp extends BaseApp implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          // Built lazily by the manager on first request, so the component is created once and
          // bound to this application as its context.
          return DaggerWindApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_WindApp.this))
          .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Guards against injecting twice if hiltInternalInject is reached again, for example from a
   * subclass.
   */
  private boolean injected = false;

  public void hiltInternalInject() {
    if (!injected) {
      // Set before injecting so a re-entrant call during injection does nothing.
      injected = true;
      ((WindApp_GeneratedInjector) generatedComponent()).injectWindApp(UnsafeCasts.<WindApp>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection must come before super.onCreate so fields are filled when BaseApp's startup code
    // reads them.
    hiltInternalInject();
    super.onCreate();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
