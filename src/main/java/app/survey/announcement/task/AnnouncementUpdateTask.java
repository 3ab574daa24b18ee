/*
 * Runnable wrapper that saves one announcement through AnnouncementRepository.updateAnnouncement
 * on whichever thread runs the task.
 */
package app.survey.announcement.task;

import com.instabug.survey.announcements.models.Announcement;

public class AnnouncementUpdateTask implements Runnable {

    public final Announcement announcement;

    public AnnouncementUpdateTask(Announcement announcement) {
        this.announcement = announcement;
    }

    @Override
    public void run() {
        AnnouncementRepository.updateAnnouncement(announcement);
    }
}
