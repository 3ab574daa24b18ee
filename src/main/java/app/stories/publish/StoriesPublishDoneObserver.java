package app.stories.publish;

import com.selrevel.refactor.stories.publish.StoriesPublishActivity;

import r.u.g0;

public final class StoriesPublishDoneObserver implements g0 {
    public final StoriesPublishActivity activity;

    public StoriesPublishDoneObserver(StoriesPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        StoriesPublishActivity activity = this.activity;
        Boolean value = (Boolean) obj;
        // Only true closes the screen, and false leaves it open. A null value throws on unboxing.
        if (value) {
            activity.closeScreen();
        }
    }
}
