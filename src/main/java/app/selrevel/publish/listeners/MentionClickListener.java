/*
 * Click handler that puts a mention sign into the publish fragment's text through its insertText
 * method.
 */
package app.selrevel.publish.listeners;

import android.view.View;

import com.selrevel.ui.fanbasepluscreation.videopublish.FBPlusPublishFragment;

public final class MentionClickListener implements View.OnClickListener {

    public final FBPlusPublishFragment fragment;

    public MentionClickListener(FBPlusPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so the fragment alone decides where the sign goes.
        fragment.insertText("@");
    }
}
