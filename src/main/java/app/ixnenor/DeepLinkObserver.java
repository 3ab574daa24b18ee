/*
 * Turns each deep-link string from the observed LiveData into navigation from the held activity.
 * One if-chain of case-sensitive substring checks on the link decides the target: join a room, a
 * stream viewer, the store, settings, stories, a hashtag, a post, search, an external view, or a
 * detail screen. Values are pulled from the link with substringAfter and substringBefore, which
 * return the whole link when the delimiter is missing. The order of checks matters, because a link
 * containing several keywords goes to the first one matched. A link that matches none starts
 * nothing.
 */
package app.ixnenor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selrevel.refactor.ixnenor.IxneNorActivity;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.refactor.hashtag.HashtagExplorerActivity;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;
import com.selrevel.refactor.stories.view.StoriesViewerActivity;
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity;
import com.selrevel.ui.postdetails.view.PostDetailContainer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.lifecycle.Observer;

public final class DeepLinkObserver implements Observer {
    public final IxneNorActivity activity;

    @Override
    public final void onChanged(Object o) {
        IxneNorActivity this_ = activity;
        String deepLink = (String) o;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullExpressionValue(deepLink, "it");
        if (StringsKt.contains(StringsKt.substringBefore(deepLink, "?", deepLink), "dv", false)) {
            this_.redirectToRoom(StringsKt.substringAfter(deepLink, "name=", deepLink));
        } else if (StringsKt.contains(deepLink, "livestream", false)) {
            // The id is everything after "id=", not cut at "&", and is passed on as a string
            // without parsing.
            String id = StringsKt.substringAfter(deepLink, "id=", deepLink);
            Intent intent = new Intent(this_.getBaseContext(), ScrollStreamsActivity.class);
            intent.putExtra("id", id);
            this_.startActivity(intent);
        } else {
            Intent intent;
            // The store screen is opened to close after a purchase and not to jump to
            // subscriptions.
            if (StringsKt.contains(deepLink, "store", false)) {
                StringsKt.substringAfter(deepLink, "code=", deepLink);
                Intrinsics.checkNotNullParameter(this_, "context");
                intent = new Intent(this_, LovesAndSubscriptionsActivity.class);
                intent.putExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", true);
                intent.putExtra("NAVIGATE_SUBSCRIPTION", false);
            } else if (StringsKt.contains(deepLink, "settings", false)) {
                Intrinsics.checkNotNullParameter(this_, "context");
                intent = new Intent(this_, SettingsActivity.class);
            } else if (!StringsKt.contains(deepLink, "plus", false)) {
                Intent directIntent;
                Uri uri;
                // Stories get the whole link as intent data and start here directly, bypassing the
                // shared start below.
                if (StringsKt.contains(deepLink, "story", false)) {
                    directIntent = new Intent(this_, StoriesViewerActivity.class);
                    uri = Uri.parse(deepLink);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    directIntent.setData(uri);
                    this_.startActivity(directIntent);
                    return;
                }
                // The tag is the whole remainder after "name=", including any later parameters.
                if (StringsKt.contains(deepLink, "hashtag", false)) {
                    String tag = StringsKt.substringAfter(deepLink, "name=", deepLink);
                    Intrinsics.checkNotNullParameter(this_, "context");
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    intent = new Intent(this_, HashtagExplorerActivity.class);
                    intent.putExtra("tag", tag);
                } else {
                    if (StringsKt.contains(deepLink, "post", false)) {
                        // parseInt throws NumberFormatException if the text after "id=" is not a
                        // plain integer.
                        int postId = Integer.parseInt(StringsKt.substringAfter(deepLink, "id=", deepLink));
                        Intrinsics.checkNotNullParameter(this_, "context");
                        directIntent = new Intent(this_, PostDetailContainer.class);
                        directIntent.putExtra("post_id", postId);
                        this_.startActivity(directIntent);
                        return;
                    }
                    if (!StringsKt.contains(deepLink, "search", false)) {
                        // No keyword matched, so nothing is started.
                        if (!StringsKt.contains(deepLink, "camp", false)) {
                            return;
                        }
                        // A link with "camp" is handed to the system as a plain VIEW intent on the
                        // link itself.
                        directIntent = new Intent("android.intent.action.VIEW");
                        uri = Uri.parse(deepLink);
                        directIntent.setData(uri);
                        this_.startActivity(directIntent);
                        return;
                    }
                    // Search ignores the incoming link and opens a fixed search URI through a VIEW
                    // intent.
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("selrevel://search"));
                }
            } else {
                // Both values are cut at the next "&". For "plus?id=12&userId=7" this gives
                // videoId 12 and userId 7. The "id=" lookup does not match inside "userId="
                // because the check is case-sensitive. A missing or non-numeric value makes
                // parseInt throw.
                String videoIdText = StringsKt.substringAfter(deepLink, "id=", deepLink);
                int videoId = Integer.parseInt(StringsKt.substringBefore(videoIdText, "&", videoIdText));
                String userIdText = StringsKt.substringAfter(deepLink, "userId=", deepLink);
                int userIdValue = Integer.parseInt(StringsKt.substringBefore(userIdText, "&", userIdText));
                Context baseContext = this_.getBaseContext();
                Integer userId = userIdValue;
                intent = new Intent(baseContext, GalreBexDetailActivity.class);
                intent.putExtra("video_id", videoId);
                intent.putExtra("start_position", 0L);
                if (userId != null) {
                    userId.intValue();
                    intent.putExtra("user_id", userId.intValue());
                }
            }
            // Every branch that only built an intent starts it here.
            this_.startActivity(intent);
        }
    }

    public DeepLinkObserver(IxneNorActivity ixneNorActivity) {
        this.activity = ixneNorActivity;
    }
}
