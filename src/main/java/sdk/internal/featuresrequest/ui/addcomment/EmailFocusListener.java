/*
 * Reads the email layout and underline from the fragment's fields on each focus change, so it acts
 * on whatever views the fragment holds at that moment.
 */
package sdk.internal.featuresrequest.ui.addcomment;

import android.view.View;

import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;
import com.selrevel.R;

import app.capture.util.SdkUtils;
import app.core.FeatureFlags;

/** Colours the email field's underline with the accent while it has focus; an error keeps its colour. */
public class EmailFocusListener implements View.OnFocusChangeListener {
    public final AddCommentFragment fragment;

    public EmailFocusListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A null context means the fragment is detached and no theme colour could be resolved, and
        // missing views could not be painted. The error check leaves an error-coloured underline
        // alone.
        if (fragment.getContext() == null || fragment.emailLayout == null || fragment.emailUnderline == null
                || fragment.emailLayout.getError() != null) {
            return;
        }
        // The unfocused colour comes from the same theme attribute the comment field uses.
        fragment.emailUnderline.setBackgroundColor(hasFocus ? FeatureFlags.getPrimaryColor()
                : SdkUtils.resolveThemeColor(fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
    }
}
