/*
 * Pusher subscription listener for love events on a stream. Each non-empty payload is parsed into
 * PusherLovesResponse, and the listener first posts an AddIntToStreamCounterC task that adds 1 to
 * the view model, even when the response carries no likes. When data is present, the first entry's
 * lovesAmount is posted as an AddFloatToStreamValueD task. The stored app user is then compared
 * with that entry's user ID, and a mismatch runs ResetLovesRunnable on the UI thread.
 */
package app.stream.listeners;

import android.content.Context;

import com.selrevel.core.models.User;
import com.selrevel.refactor.model.data.api.dto.live.PostLikeLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherLovesResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.selrevel.ui.base.ApplicationState;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;
import app.helpers.common.AppHelpers;
import app.chat.listeners.JsonParser;
import app.stream.listeners3.AddFloatToStreamValueD;
import app.stream.listeners3.AddIntToStreamCounterC;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import ly.img.android.pesdk.utils.ThreadUtils;

public class LovesEventListener implements SubscriptionEventListener {

    public final StreamingActivity activity;

    public LovesEventListener(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(PusherEvent e) {
        final StreamingActivity streamingActivity = activity;
        String[] permissions = StreamingActivity.requiredPermissions;

        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        if (!Intrinsics.areEqual(e.getData(), "")) {
            PusherLovesResponse lovesResponse = JsonParser.fromJson(e.getData(), PusherLovesResponse.class, "LiveActivity.PusherLovesResponse.3");
            // An unparseable payload becomes an empty response, so its data is read from an
            // object rather than null.
            if (lovesResponse == null) {
                lovesResponse = new PusherLovesResponse();
            }
            final PusherLovesResponse response = lovesResponse;

            // data may be null or empty; it is checked only after the counter task is posted, so
            // every parsed event counts once.
            final ArrayList<PostLikeLiveData> data = response.data;

            final StreamingViewModel counterViewModel = streamingActivity.getStreamViewModel();
            Objects.requireNonNull(counterViewModel);
            ThreadUtils.Companion.g(new AddIntToStreamCounterC(counterViewModel, 1));
            if (data == null || data.isEmpty()) {
                return;
            }
            StreamingViewModel lovesViewModel = streamingActivity.getStreamViewModel();
            // Only the first entry is used; any later entries in the same event add nothing.
            float lovesAmount = CollectionsKt.first(data).getAttributes().getLovesAmount();
            Objects.requireNonNull(lovesViewModel);

            ThreadUtils.Companion.g(new AddFloatToStreamValueD(lovesViewModel, lovesAmount));

            Context baseContext = ApplicationState.getInstance().getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "ApplicationState.instance.baseContext");
            Intrinsics.checkNotNullParameter(baseContext, "context");
            // The stored user is read from "selrevel_preferences" under "user", defaulting to ""
            // when absent.
            String userJson = AppHelpers.getStringPreference(baseContext, "selrevel_preferences", 0, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)", "user", (String)"");
            // Missing or unparseable stored user JSON falls back to a new User, whose ID then
            // decides the comparison below.
            User user = JsonParser.fromJson(userJson != null ? userJson : "", User.class, "AndroidServiceManager.User()");
            if (user == null)
            {
                user = new User();
            }
            // Example: one like of 2.5 from user 7, with stored user 3, posts +1 and +2.5 and then
            // runs ResetLovesRunnable; a like from user 3 itself skips the reset.
            if (user.getUserId() != CollectionsKt.first(data).getAttributes().getUserId()) {
                streamingActivity.runOnUiThread(new ResetLovesRunnable(streamingActivity));
            }
        }
    }
}
