/*
 * Runnable wrapper that writes a whole list back through
 * AnnouncementRepository.updateAnnouncements, letting callers such as AnnouncementFilterTask move
 * that write onto BackgroundExecutor.
 */
package app.survey.announcement.task;

import com.instabug.survey.announcements.models.Announcement;

import java.util.List;

public class AnnouncementListUpdateTask implements Runnable {

    public final List<Announcement> announcements;

    public AnnouncementListUpdateTask(List<Announcement> announcements) {
        this.announcements = announcements;
    }

    @Override
    public void run() {
        AnnouncementRepository.updateAnnouncements(announcements);
    }
}
