/*
 * Runnable that first calls HiltUtils.release() and then finishes the activity held in the given
 * object's this$0 field.
 */
package app.announcements.presenter;

import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import survey.db.HiltUtils;

public class FinishActivityRunnable implements Runnable{
    public FinishActivityRunnable(AnnouncementActivity.b activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HiltUtils.release();
        activity.this$0.finish();
    }

    public final AnnouncementActivity.b activity;
}
