package app.di2;

import com.selrevel.ui.base.BaseActivity;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewFlowListener implements t.q.a.h.a.h.a {

    public final t.q.a.h.a.e.c reviewManager;

    public final BaseActivity activity;

    public ReviewFlowListener(t.q.a.h.a.e.c reviewManager, BaseActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void a(t.q.a.h.a.h.p task) {
        // The result is read only when e() is true. It must then be a ReviewInfo, or the cast
        // throws.
        if (task.e()) {
            Object result = task.d();
            reviewManager.a(activity, (ReviewInfo) result);
        }
    }
}
