/*
 * Lets an implementer be given the LandingContainer it works with.
 */
package app.landing.navigation;

import com.selrevel.ui.landing.view.LandingContainer;

public interface ContainerCallback {
    void injectLandingContainer(LandingContainer landingContainer);
}
