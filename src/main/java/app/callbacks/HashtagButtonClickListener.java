package app.callbacks;

import android.view.View;

import com.selrevel.ui.aldatro.publishpost.PublishPostFragment;

/** The publish screen's hashtag button: puts "#" at the end of the caption, so the suggestions start. */
public final class HashtagButtonClickListener implements View.OnClickListener {
    public final PublishPostFragment fragment;

    public HashtagButtonClickListener(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.appendToCaption("#");
    }
}
