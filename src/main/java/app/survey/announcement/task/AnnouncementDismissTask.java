package app.survey.announcement.task;

import app.media2.CoreUtils;

public class AnnouncementDismissTask implements Runnable {

    public final AnnouncementAssetsConsumer parent;

    public AnnouncementDismissTask(AnnouncementAssetsConsumer parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Sets status 1 (assets ready) for the parent's announcement;
        // AnnouncementTrackTask sets 2.
        CoreUtils.updateAnnouncementAssetsStatus(parent.announcement.id, 1);
    }
}
