/*
 * Runs when the landing container's context becomes available and injects the container's
 * dependencies through its generated component. The container's injected flag guards the
 * injection.
 */
package app.landing.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.ui.landing.view.Hilt_LandingContainer;
import com.selrevel.ui.landing.view.LandingContainer;

public class LandingContainerInjector implements OnContextAvailableListener {
    public final Hilt_LandingContainer container;

    // Injects the container once, as soon as its context is available
    @Override
    public void onContextAvailable(Context context) {
        Hilt_LandingContainer container = this.container;
        if (!container.injected) {
            // The flag is set first, so any later callback for the same container skips injection.
            container.injected = true;
            ((ContainerCallback) container.generatedComponent())
                    .injectLandingContainer((LandingContainer) container);
        }
    }

    public LandingContainerInjector(Hilt_LandingContainer container) {
        this.container = container;
    }
}
