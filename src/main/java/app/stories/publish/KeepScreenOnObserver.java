package app.stories.publish;

import android.app.Activity;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

import r.u.g0;

public final class KeepScreenOnObserver implements g0 {
    public final StoriesPublishActivity activity;

    public KeepScreenOnObserver(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        Boolean value = (Boolean) obj;
        // 16 = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        if (value) {
            activity.getWindow().setFlags(16, 16);
        } else {
            activity.getWindow().clearFlags(16);
        }
    }
}
