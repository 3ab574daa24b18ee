/*
 * Holds the fragment strongly and forwards each click to its goBack, so what going back does is
 * left to the fragment.
 */
package sdk.internal.featuresrequest.ui.addcomment;

import android.view.View;

import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;

/** Closes the form on click. */
public class CloseClickListener implements View.OnClickListener {
    public final AddCommentFragment fragment;

    public CloseClickListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
