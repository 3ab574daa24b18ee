/*
 * Click handler that puts a hashtag sign into the publish fragment's text through its insertText
 * method.
 */
package app.selrevel.publish.listeners;

import android.view.View;

import com.selrevel.ui.fanbasepluscreation.videopublish.FBPlusPublishFragment;

public final class HashtagClickListener implements View.OnClickListener {

    public final FBPlusPublishFragment fragment;

    public HashtagClickListener(FBPlusPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so the fragment alone decides where the sign goes.
        fragment.insertText("#");
    }
}
