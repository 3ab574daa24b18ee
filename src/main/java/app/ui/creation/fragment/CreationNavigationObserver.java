package app.ui.creation.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

/**
 * Navigates to each emitted destination or action id, with no arguments, options or extras.
 */
public final class CreationNavigationObserver implements Observer {

    public final GalreBexCreationActivity activity;

    @Override
    public final void onChanged(Object t) {
        GalreBexCreationActivity activity = this.activity;
        Integer num = (Integer) t;
        GalreBexCreationActivity companion = GalreBexCreationActivity.Companion;
        a0.l.b.f.i(activity, "this$0");
        NavController navController = activity.navController;
        // Without a nav controller this never returns normally.
        if (navController != null) {
            a0.l.b.f.h(num, "it");
            navController.navigate(num.intValue(), null, null, null);
        } else {
            a0.l.b.f.p("navHost");
            throw null;
        }
    }

    public CreationNavigationObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
