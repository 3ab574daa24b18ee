package app.callbacks;

import android.view.View;

import com.selrevel.ui.aldatro.publishpost.PublishPostFragment;

/** The publish screen's mention button: puts "@" at the end of the caption, so the suggestions start. */
public final class MentionButtonClickListener implements View.OnClickListener {
    public final PublishPostFragment fragment;

    public MentionButtonClickListener(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.appendToCaption("@");
    }
}
