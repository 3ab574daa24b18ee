package app.stories.publish;

import android.app.Activity;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

import androidx.lifecycle.Observer;

public final class KeepScreenOnObserver implements Observer<Boolean> {
    public final StoriesPublishActivity activity;

    public KeepScreenOnObserver(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        Activity activity = this.activity;
        // 16 = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        if (value) {
            activity.getWindow().setFlags(16, 16);
        } else {
            activity.getWindow().clearFlags(16);
        }
    }
}
