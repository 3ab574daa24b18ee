/*
 * Starts the guided tour from the welcome showcase. It closes that showcase, builds a
 * FancyShowCaseQueue with one step per highlighted control, and stores the queue in the
 * controller's fancyShow field so the next, skip and dismiss listeners can cancel it. Steps come
 * from controller.showOnboarding: four toolbar icons, then four bottom navigation items, and the
 * queue presents them in that order.
 */
package app.landing.navigation;

import android.view.View;
import android.widget.ImageView;

import com.selrevel.R;

import me.toptas.fancyshowcase.FancyShowCaseQueue;

public final class OnboardingStartListener implements View.OnClickListener {
    public final LandingScreen controller;

    @Override
    public final void onClick(View view) {
        // The welcome showcase is hidden before the step queue is built.
        controller.fancyShowCaseWelcome.hide();

        // Queue one showcase per toolbar icon and bottom navigation item
        FancyShowCaseQueue queue = new FancyShowCaseQueue();
        // The field gets the queue before it is filled. It is the same object, so the later show
        // call on fancyShow shows all eight steps.
        controller.fancyShow = queue;

        ImageView toolBarCam = controller.getViewDataBinding().headerBinding.toolbar.findViewById(R.id.tool_bar_cam);
        queue.add(controller.showOnboarding(toolBarCam, 1.0));

        ImageView toolBarLive = controller.getViewDataBinding().headerBinding.toolbar.findViewById(R.id.tool_bar_live);
        queue.add(controller.showOnboarding(toolBarLive, 1.0));

        ImageView toolBarLove = controller.getViewDataBinding().headerBinding.toolbar.findViewById(R.id.tool_bar_love);
        queue.add(controller.showOnboarding(toolBarLove, 1.0));

        ImageView toolBarMsg = controller.getViewDataBinding().headerBinding.toolbar.findViewById(R.id.tool_bar_msg);
        queue.add(controller.showOnboarding(toolBarMsg, 1.0));

        View navProfile = controller.getViewDataBinding().bottomNavigation.findViewById(R.id.navigation_profile);
        // Toolbar items pass 1.0 and bottom navigation items pass 0.5 as the second argument to
        // showOnboarding.
        queue.add(controller.showOnboarding(navProfile, 0.5));

        View navNotifications = controller.getViewDataBinding().bottomNavigation.findViewById(R.id.navigation_notifications);
        queue.add(controller.showOnboarding(navNotifications, 0.5));

        View navPosts = controller.getViewDataBinding().bottomNavigation.findViewById(R.id.navigation_posts);
        queue.add(controller.showOnboarding(navPosts, 0.5));

        View navDiscover = controller.getViewDataBinding().bottomNavigation.findViewById(R.id.discoverFragment);
        queue.add(controller.showOnboarding(navDiscover, 0.5));

        // The queue is shown only after all eight items are queued.
        controller.fancyShow.show();
    }

    public OnboardingStartListener(LandingScreen controller) {
        this.controller = controller;
    }
}
