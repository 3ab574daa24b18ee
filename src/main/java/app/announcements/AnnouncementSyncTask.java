/*
 * Stateless runnable, shared through INSTANCE, that calls the submitter only when CoreUtils
 * reports announcements ready to send, so idle runs make no submit call.
 */
package app.announcements;

import app.media2.CoreUtils;
import survey.announcement.submit.AnnouncementSubmitter;

/**
 * Submits the pending announcements when there are any.
 */
public final class AnnouncementSyncTask implements Runnable {

    public static final AnnouncementSyncTask INSTANCE = new AnnouncementSyncTask();

    @Override
    public final void run() {
        if (!CoreUtils.getAnnouncementsReadyToSend().isEmpty()) {
            AnnouncementSubmitter.getInstance().submit();
        }
    }
}
