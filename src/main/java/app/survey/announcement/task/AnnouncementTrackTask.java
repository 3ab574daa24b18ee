/*
 * Runnable that sets the assets status of its parent consumer's announcement to 2;
 * AnnouncementDismissTask sets 1 instead.
 */
package app.survey.announcement.task;

import app.media2.CoreUtils;

public class AnnouncementTrackTask implements Runnable {

    public final AnnouncementAssetsConsumer parent;

    public AnnouncementTrackTask(AnnouncementAssetsConsumer parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        CoreUtils.updateAnnouncementAssetsStatus(parent.announcement.id, 2);
    }
}
