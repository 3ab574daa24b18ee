/*
 * Runs dependency injection for the splash activity once a context is available, by casting the
 * activity's generated component to SplashActivityInjector.
 */
package app.splash.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.selrevel.splash.Hilt_SplashActivity;
import com.selrevel.refactor.selrevel.splash.SplashActivity;

public class SplashContextListener implements OnContextAvailableListener {

    public final Hilt_SplashActivity activity;

    public SplashContextListener(Hilt_SplashActivity hiltSplashActivity) {
        this.activity = hiltSplashActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated context callback skips injection
            // instead of running it twice.
            activity.injected = true;
            ((SplashActivityInjector) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
        }
    }

}
