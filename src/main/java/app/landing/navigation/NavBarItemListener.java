package app.landing.navigation;

import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.ui.landing.view.LandingContainer;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Keeps the NavHostFragment and the LandingContainer passed at construction. Both fields are
 * final.
 */
public final class NavBarItemListener implements NavigationBarView.b {
    public final NavHostFragment navHostFragment;
    public final LandingContainer landingContainer;

    public NavBarItemListener(NavHostFragment navHostFragment, LandingContainer landingContainer) {
        this.navHostFragment = navHostFragment;
        this.landingContainer = landingContainer;
    }
}
