/*
 * Reacts to a Pusher event that names a blocked user: when that id equals the id of the user
 * stored in app preferences, a PostRefreshTask for the feed fragment is scheduled on the main
 * thread. Both the event payload and the stored user JSON go through JsonParser.fromJson. Each
 * falls back to a default-constructed model when parsing returns null, so the comparison always
 * has objects to read.
 */
package app.stream.listeners2;

import android.content.Context;

import com.selrevel.core.models.User;
import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;
import com.selrevel.refactor.stream.models.LivestreamBlockedModel;
import com.selrevel.ui.base.ApplicationState;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import app.chat.listeners.JsonParser;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class BlockedUserCheckListener implements SubscriptionEventListener {
    public final StreamsFeedFragment feedFragment;

    public BlockedUserCheckListener(StreamsFeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onEvent(PusherEvent event) {
        LivestreamBlockedModel blockedUserModel = JsonParser.fromJson(
                event.getData(),
                LivestreamBlockedModel.class,
                "ScrollStreamFragment.LivestreamBlockedModel");
        if (blockedUserModel == null) {
            blockedUserModel = new LivestreamBlockedModel();
        }

        Integer blockedUserId = blockedUserModel.getUserBlocked();
        // The current user comes from private preferences under the key "user", with an empty
        // string when nothing is stored.
        String userJson = ApplicationState.getInstance().getBaseContext()
                .getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                .getString("user", "");
        User user = JsonParser.fromJson(
                userJson != null ? userJson : "", User.class, "AndroidServiceManager.User()");
        if (user == null) {
            user = new User();
        }

        int appUserId = user.getUserId();

        // getUserBlocked returns an Integer, so the null check keeps the unboxing comparison from
        // throwing. For example, blocked id 42 against stored id 42 triggers the refresh, while a
        // payload with no blocked id does nothing.
        if (blockedUserId != null && blockedUserId == appUserId) {
            ThreadUtils.Companion.runOnMainThread(new PostRefreshTask(feedFragment));
        }
    }
}
