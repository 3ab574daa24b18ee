/*
 * Restyles the screen each time the navigation destination changes. The destination id decides
 * toolbar visibility, toolbar items, the bottom navigation theme and light or dark status bar
 * icons. The LandingContainer steps run only when the activity is a LandingContainer; for any
 * other activity only the status bar is set, and the revenue destination leaves even that
 * untouched. The feed destination and every unlisted destination share the tail after the switch,
 * which shows the toolbar and docks the light nav at the bottom.
 */
package app.landing.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.ui.support.ImageLoader;

import com.selrevel.R;
import com.selrevel.ui.landing.view.LandingContainer;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {
    public final Activity activity;

    public DestinationChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Each case returns by itself except feed and default, which break to the shared tail
        // below, and only for a LandingContainer.
        switch (destination.getId()) {
            // Discover, search, profile and follower screens hide the toolbar and use the light
            // nav theme docked at the bottom.
            case R.id.discoverFragment:
            case R.id.discoverHomeFragment:
            case R.id.discoverInternalsFragment:
            case R.id.hashtagCategoryFeedFragment:
            case R.id.navigation_followers:
            case R.id.navigation_following:
            case R.id.navigation_profile:
            case R.id.navigation_subscribers:
            case R.id.searchPostFragment:
                if (activity instanceof LandingContainer) {
                    LandingContainer landingContainer = (LandingContainer) activity;
                    landingContainer.getToolbar().setVisibility(View.GONE);
                    landingContainer.applyLightNavTheme();
                    landingContainer.connectNavToBottom();
                    // Passing false clears the hidden state that the revenue destination sets with
                    // true.
                    landingContainer.setToolbarItemsHidden(landingContainer, false);
                }
                // Light status bar icons are set for every activity in this group, whether it is a
                // LandingContainer or not.
                ImageLoader.setLightStatusBar(activity, true);
                return;
            // Misabex screens hide the toolbar and pass false to setLightStatusBar.
            case R.id.misabexFeedFragment:
            case R.id.publishMisabexFragment:
                if (activity instanceof LandingContainer) {
                    LandingContainer landingContainer2 = (LandingContainer) activity;
                    landingContainer2.setToolbarItemsHidden(landingContainer2, false);
                    landingContainer2.getToolbar().setVisibility(View.GONE);
                    // In the light theme the bottom nav gets the transparent_black_30 background
                    // and white feed, search and notification icons, and room info is connected to
                    // the toolbar; in the dark theme applyDarkNavTheme replaces all of that.
                    if (!ImageLoader.isDarkTheme(activity)) {
                        landingContainer2.getLandingView().getBinding().bottomNavigation.setBackgroundColor(landingContainer2.getResources().getColor(R.color.transparent_black_30));
                        landingContainer2.getLandingView().getBinding().bottomNavigation.getMenu().findItem(R.id.navigation_feed).setIcon(landingContainer2.getBaseContext().getDrawable(R.drawable.nav_bottom_feed_white));
                        landingContainer2.getLandingView().getBinding().bottomNavigation.getMenu().findItem(R.id.discoverFragment).setIcon(landingContainer2.getBaseContext().getDrawable(R.drawable.nav_bottom_search_white));
                        landingContainer2.getLandingView().getBinding().bottomNavigation.getMenu().findItem(R.id.navigation_notifications).setIcon(landingContainer2.getBaseContext().getDrawable(R.drawable.nav_bottom_group_white));
                        landingContainer2.connectRoomInfoToToolbar();
                    } else {
                        landingContainer2.applyDarkNavTheme();
                    }
                }
                ImageLoader.setLightStatusBar(activity, false);
                return;
            case R.id.navigation_feed:
                if (activity instanceof LandingContainer) {
                    // A LandingContainer continues to the shared tail; any other activity only
                    // gets light status bar icons.
                    break;
                }
                ImageLoader.setLightStatusBar(activity, true);
                return;
            // Revenue only hides the toolbar items and leaves everything else as the previous
            // destination set it. Other activities get no status bar change here.
            case R.id.revenueFragment:
                if (!(activity instanceof LandingContainer)) {
                    return;
                }
                ((LandingContainer) activity).setToolbarItemsHidden((LandingContainer) activity, true);
                return;
            default:
                if (activity instanceof LandingContainer) {
                    // Unlisted destinations follow the same split as feed, so a LandingContainer
                    // is styled exactly as on the feed.
                    break;
                }
                ImageLoader.setLightStatusBar(activity, true);
                return;
        }
        // This cast holds because only the feed and default cases reach here, and both break only
        // for a LandingContainer.
        LandingContainer landingContainer3 = (LandingContainer) activity;
        landingContainer3.setToolbarItemsHidden(landingContainer3, false);
        // Unlike the discover group, the toolbar stays shown.
        landingContainer3.getToolbar().setVisibility(View.VISIBLE);
        landingContainer3.applyLightNavTheme();
        landingContainer3.connectNavToBottom();
        ImageLoader.setLightStatusBar(activity, true);
    }
}
