/*
 * Posts the user's response to each announcement that is ready to send and marks every accepted
 * one SYNCED in announcement_table. submit() moves the work off the caller's thread, while
 * submitAnnouncements sends the requests one after another on the thread that calls it. A failed
 * request is only logged and the row keeps its stored state.
 */
package survey.announcement.submit;

import android.content.ContentValues;
import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.common.models.f;

import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.media2.CoreUtils;
import app.sdk.core.network.request.Request2;
import threading.BackgroundExecutor;

/**
 * Sends the user's response to each announcement that is ready to send (answered, dismissed and
 * shown times) to the SDK's server; a sent one is stored as SYNCED, a failed one stays ready to
 * send for the next submit.
 */
public class AnnouncementSubmitter {

    private static AnnouncementSubmitter instance;
    public final NetworkManager networkManager = new NetworkManager();

    /**
     * Made on first use. The lock makes concurrent first calls share one instance and so one
     * NetworkManager.
     */
    public static synchronized AnnouncementSubmitter getInstance() {
        if (instance == null) {
            instance = new AnnouncementSubmitter();
        }
        return instance;
    }

    /**
     * The caller returns at once, and the AnnouncementSubmitTask runs on the shared background
     * pool.
     */
    public void submit() {
        BackgroundExecutor.execute(new AnnouncementSubmitTask());
    }

    public static void submitAnnouncements(Context context) {
        // Entries come back as plain Objects and each is cast to Announcement.
        for (Object entry : CoreUtils.getAnnouncementsReadyToSend()) {
            Announcement announcement = (Announcement) entry;
            Request2.Builder builder = new Request2.Builder();
            builder.method = "POST";
            builder.endpoint = "/announcements/" + announcement.id + "/v2/responses";
            // The body carries the user's state from announcement.h: whether it was answered, and
            // the dismissed and shown times.
            builder.addParameter(new RequestParameter<>("answered", announcement.h.e));
            builder.addParameter(new RequestParameter<>("dismissed_at", announcement.h.f_3));
            builder.addParameter(new RequestParameter<>("shown_at", announcement.h.g));
            // The request runs on the calling thread, so each announcement's answer arrives before
            // the next one is sent.
            getInstance().networkManager.doRequestOnSameThread(1, new Request2(builder),
                    new Request2.RequestCallback<RequestResponse, Throwable>() {
                        @Override
                        public void onSuccess(RequestResponse response) {
                            // Only a successful response changes the stored row.
                            markSynced(announcement.id);
                        }

                        @Override
                        public void onError(Throwable error) {
                            // The row is left as it was, so its state does not become SYNCED.
                            CoreUtils.logErrorWithThrowable("IBG-Surveys", "Submitting announcement " + announcement.id + " failed", error);
                        }
                    });
        }
    }

    /**
     * Sets surveyState of the row whose announcement_id matches. The id is passed as a string
     * argument, and an id with no row changes nothing.
     */
    private static void markSynced(long id) {
        ContentValues values = new ContentValues();
        values.put("surveyState", f.SYNCED.toString());
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        database.update("announcement_table", values, "announcement_id=? ", new String[]{String.valueOf(id)});
    }
}
