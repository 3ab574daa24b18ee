package app.landing.navigation;

import android.view.MenuItem;

import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.ui.landing.view.LandingContainer;
import com.google.android.material.navigation.NavigationBarView;

/**
 * A tapped tab that is already selected goes back to that tab's screen; when the tab's screen is
 * not on the back stack, the container opens it as on a first tap.
 */
public final class NavBarItemListener implements NavigationBarView.OnItemReselectedListener {
    public final NavHostFragment navHostFragment;
    public final LandingContainer landingContainer;

    public NavBarItemListener(NavHostFragment navHostFragment, LandingContainer landingContainer) {
        this.navHostFragment = navHostFragment;
        this.landingContainer = landingContainer;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        if (!navHostFragment.getNavController().popBackStack(item.getItemId(), false)) {
            landingContainer.onNavigationItemSelected(item);
        }
    }
}
