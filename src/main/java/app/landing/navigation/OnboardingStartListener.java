package app.landing.navigation;

import android.view.View;
import android.widget.ImageView;

import com.selrevel.R;

public final class OnboardingStartListener implements View.OnClickListener {
    public final LandingScreen controller;

    @Override
    public final void onClick(View view) {
        // The welcome showcase gets d before the step queue is built.
        controller.fancyShowCaseWelcome.d();

        // Queue one showcase per toolbar icon and bottom navigation item
        c0.c.a.a queue = new c0.c.a.a();
        // Each click stores a fresh queue, so items from an earlier queue no longer sit on the
        // controller.
        controller.fancyShow = queue;

        ImageView toolBarCam = controller.getViewDataBinding().toolbar.toolBarCam;
        // Items are added in on-screen order: four toolbar icons with 1.0, then four bottom
        // navigation items with 0.5.
        queue.a(controller.showOnboarding(toolBarCam, 1.0));

        ImageView toolBarLive = controller.getViewDataBinding().toolbar.toolBarLive;
        queue.a(controller.showOnboarding(toolBarLive, 1.0));

        ImageView toolBarLove = controller.getViewDataBinding().toolbar.toolBarLove;
        queue.a(controller.showOnboarding(toolBarLove, 1.0));

        ImageView toolBarMsg = controller.getViewDataBinding().toolbar.toolBarMsg;
        queue.a(controller.showOnboarding(toolBarMsg, 1.0));

        // Navigation items are looked up by id; a missing id gives null, which is passed on
        // unchanged.
        View navProfile = controller.getViewDataBinding().bottomNavigation.findViewById(R.id.navigation_profile);
        queue.a(controller.showOnboarding(navProfile, 0.5));

        View navNotifications = controller.getViewDataBinding().bottomNavigation.findViewById(R.id.navigation_notifications);
        queue.a(controller.showOnboarding(navNotifications, 0.5));

        View navPosts = controller.getViewDataBinding().bottomNavigation.findViewById(R.id.navigation_posts);
        queue.a(controller.showOnboarding(navPosts, 0.5));

        View navDiscover = controller.getViewDataBinding().bottomNavigation.findViewById(R.id.discoverFragment);
        queue.a(controller.showOnboarding(navDiscover, 0.5));

        // d is called only after all eight items are queued.
        controller.fancyShow.d();
    }

    public OnboardingStartListener(LandingScreen controller) {
        this.controller = controller;
    }
}
