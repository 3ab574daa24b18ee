/*
 * Declares the injection hook that SplashContextListener calls, through the activity's generated
 * component, to fill a SplashActivity's dependencies.
 */
package app.splash.listeners;

import com.selrevel.refactor.selrevel.splash.SplashActivity;

public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
