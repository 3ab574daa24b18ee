/*
 * A Runnable that submits announcements through AnnouncementSubmitter with the current context,
 * logging instead of throwing when the context is missing or submission fails.
 */
package survey.announcement.submit;

import app.core.ContextProvider2;

import app.media2.CoreUtils;

public class AnnouncementSubmitTask implements Runnable {

    @Override
    public void run() {
        if (ContextProvider2.getContext() != null) {
            // Catching Exception keeps a submission failure from propagating out of run to the
            // executing thread.
            try {
                AnnouncementSubmitter.submitAnnouncements(ContextProvider2.getContext());
            } catch (Exception e) {
                CoreUtils.logErrorWithThrowable("IBG-Surveys", "Error " + e.getMessage() + " occurred while submitting announcements", e);
            }
        } else {
            CoreUtils.logDebug("IBG-Surveys", "Context was null while trying to submit announcements");
        }
    }
}
