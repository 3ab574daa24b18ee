package app.di2;

import com.selrevel.ui.base.BaseActivity;

public final class TitleObserver implements r.u.g0 {

    public final BaseActivity activity;

    public TitleObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // Every emitted value must be a String or null, or this cast throws ClassCastException.
        String value = (String) it;
        activity.handleDeepLink(value);
    }
}
