/*
 * Network callback that turns a fetch response into Announcement objects and reports the outcome
 * to an AnnouncementManager. On success it reads the "published" array, parses each element into a
 * new Announcement, and passes the list to AnnouncementManager.handleFetchSuccess. A null body, a
 * JSONException or a transport error each end in fetcher.onFetchFailed instead.
 */
package app.announcements;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.models.Announcement;

import java.util.ArrayList;
import java.util.List;

import app.cache3.AnnouncementCache;
import app.sdk.core.network.request.Request2.RequestCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementsFetchCallback implements RequestCallback<JSONObject, Throwable> {

    public final AnnouncementManager fetcher;

    public AnnouncementsFetchCallback(AnnouncementManager fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            // The fetch time is saved before the null check, so a null or malformed response still
            // counts as a fetch.
            AnnouncementCache.getInstance().setLastFetchTime(TimeUtils.currentTimeMillis());
            if (json == null) {
                fetcher.onFetchFailed(new NullPointerException("json response is null"));
                return;
            }
            // parse the response json into arraylist of Announcements
            final JSONArray jsonArray = json.getJSONArray("published");
            // An empty "published" array yields an empty list that is still reported as a success.
            final List<Announcement> responseAnnouncements = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                Announcement announcement = new Announcement();
                // Each element goes back to a string because fromJson takes JSON text.
                announcement.fromJson(jsonObject.toString());
                responseAnnouncements.add(announcement);
            }
            // return the fetched list to the fetcher
            AnnouncementManager.handleFetchSuccess(fetcher, responseAnnouncements);
        } catch (JSONException e) {
            fetcher.onFetchFailed(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        fetcher.onFetchFailed(error);
    }
}
