/*
 * Holds the fragment and forwards each click to its submitComment, so the work of posting stays in
 * the fragment.
 */
package sdk.internal.featuresrequest.ui.addcomment;

import android.view.View;

import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;

/** Sends the comment on click. */
public class PostClickListener implements View.OnClickListener {
    public final AddCommentFragment fragment;

    public PostClickListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitComment();
    }
}
