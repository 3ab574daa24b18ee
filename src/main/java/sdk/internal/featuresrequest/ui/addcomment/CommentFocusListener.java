/*
 * Reads the comment layout and underline from the fragment's fields on each focus change, so it
 * acts on whatever views the fragment holds at that moment.
 */
package sdk.internal.featuresrequest.ui.addcomment;

import android.view.View;

import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;
import com.selrevel.R;

import app.capture.util.SdkUtils;
import app.core.FeatureFlags;

/** Colours the comment field's underline with the accent while it has focus; an error keeps its colour. */
public class CommentFocusListener implements View.OnFocusChangeListener {
    public final AddCommentFragment fragment;

    public CommentFocusListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A null context means the fragment is detached and no theme colour could be resolved, and
        // missing views could not be painted. The error check leaves an error-coloured underline
        // alone.
        if (fragment.getContext() == null || fragment.commentLayout == null || fragment.commentUnderline == null
                || fragment.commentLayout.getError() != null) {
            return;
        }
        // The unfocused colour comes from the fragment theme's underline colour attribute.
        fragment.commentUnderline.setBackgroundColor(hasFocus ? FeatureFlags.getPrimaryColor()
                : SdkUtils.resolveThemeColor(fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
    }
}
