/*
 * Presenter for an announcement screen that records when an announcement was shown, queues
 * background work and recolours dialog buttons. showAnnouncement adds an update task to the shared
 * TaskManager queue. On the calling thread it then writes the show time to preferences. If the
 * view is still attached to a host, it also adds an asset-clearing task, and then it runs the
 * queue. onDialogResult touches the view only while it is alive and hosted.
 */
package app.announcements.presenter;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.ui.ButtonPosition;

import app.cache3.AnnouncementPreferences;
import app.survey.announcement.task.AnnouncementUpdateTask;
import app.tasks.TaskManager;
import app.ui.presenter.BasePresenter;
import survey.db.HiltUtils;
import app.sdk.core.ui.RunnableTask;

public class AnnouncementPresenter extends BasePresenter<AnnouncementView> {
    public AnnouncementPresenter(AnnouncementView view) {
        super(view);
    }

    public final void showAnnouncement(Announcement announcement) {
        TaskManager taskManager = TaskManager.getInstance();
        // The update is queued ahead of the submission below, so the submitter reads the stored state.
        taskManager.tasks.add(new RunnableTask(new AnnouncementUpdateTask(announcement)));
        // With no context, getInstance returns null and the show time is not recorded; the editor
        // is null when no preferences could be obtained.
        if (AnnouncementPreferences.getInstance() != null) {
            AnnouncementPreferences preferences = AnnouncementPreferences.getInstance();
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            SharedPreferences.Editor editor = preferences.editor;
            if (editor != null) {
                editor.putLong(AnnouncementPreferences.KEY_LAST_SHOWN_ANNOUNCEMENT_TIME, currentTimeMillis);
                preferences.editor.apply();
            }
        }

        // The view may be gone; then the asset task is skipped, but the update task queued above
        // still runs on execute().
        AnnouncementView view = viewRef.get();
        if(view!=null&&view.getHost()!=null) {
            ClearAssetsRunnable clearAssetsRunnable = new ClearAssetsRunnable(announcement, view);
            RunnableTask runnableTask = new RunnableTask(clearAssetsRunnable);
            taskManager.tasks.add(runnableTask);
        }
        taskManager.execute();
    }

    public void onDialogResult(boolean defaultButtonClicked) {
        AnnouncementView view = viewRef.get();

        if(view!=null&&view.getHost()!=null) {
            FragmentActivity activity = (FragmentActivity) view.getHost();
            if (activity != null) {
                // Both branches use the same SECONDARY-position colour; the flag only chooses
                // which button gets it.
                int buttonColor = HiltUtils.getButtonColor(activity, ButtonPosition.SECONDARY);

                if (defaultButtonClicked) {
                    view.setPositiveColor(buttonColor);
                } else {
                    view.setNegativeColor(buttonColor);
                }
            }
        }
    }

}
