package app.landing.navigation;

import android.view.View;

import com.selrevel.ui.landing.view.LandingContainer;

/**
 * Any click on the bound view opens the live stream (openLiveStream). The clicked view is ignored.
 */
public final class ContainerClickListener implements View.OnClickListener {
    public final LandingContainer landingContainer;

    public ContainerClickListener(LandingContainer landingContainer) {
        this.landingContainer = landingContainer;
    }

    @Override
    public final void onClick(View view) {
        LandingContainer landingContainer = this.landingContainer;
        landingContainer.openLiveStream();
    }
}
