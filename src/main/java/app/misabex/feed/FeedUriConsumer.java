/*
 * Receives the URI picked by a content chooser and hands it to the feed fragment to start video
 * creation.
 */
package app.misabex.feed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.misabex.feed.MisabexFeedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeedUriConsumer implements ActivityResultCallback<Uri> {
    public final MisabexFeedFragment fragment;

    public FeedUriConsumer(MisabexFeedFragment misabexFeedFragment) {
        this.fragment = misabexFeedFragment;
    }

    @Override
    public final void onActivityResult(Uri object) {
        MisabexFeedFragment misabexFeedFragment = this.fragment;
        Uri uri = object;
        Intrinsics.checkNotNullParameter(misabexFeedFragment, "this$0");
        // A null result becomes Uri.EMPTY, so launchVideoCreation is called with a non-null URI
        // even when nothing was picked.
        if (uri == null) {
            uri = Uri.EMPTY;
        }
        Intrinsics.checkNotNullExpressionValue(uri, "it ?: Uri.EMPTY");
        misabexFeedFragment.launchVideoCreation(uri);
    }
}
