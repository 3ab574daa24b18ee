/*
 * Watches landing navigation changes; each time the feed destination becomes current, it resets
 * the toolbar's live icon image and click listener. Other destinations leave the icon as it is.
 */
package app.landing.navigation;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.selrevel.R;
import com.selrevel.ui.landing.view.LandingContainer;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final LandingContainer container;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The icon is set again on each arrival at feed, with a new ContainerNavClickListener that
        // replaces whatever listener the icon had.
        if (destination.getId() == R.id.navigation_feed) {
            ((ImageView) container.getToolbar().findViewById(R.id.tool_bar_live))
                    .setImageResource(R.drawable.ic_direct_voice_icon);
            ((ImageView) container.getToolbar().findViewById(R.id.tool_bar_live))
                    .setOnClickListener(new ContainerNavClickListener(container));
        }
    }

    public NavDestinationListener(LandingContainer container) {
        this.container = container;
    }
}
