package sdk.internal.featuresrequest.ui.addcomment;

import android.view.View;

import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;

/** Recolours the comment field's underline as it gains or loses focus. */
public class CommentFocusListener implements View.OnFocusChangeListener {
    public final AddCommentFragment fragment;

    public CommentFocusListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.setFieldError(false, fragment.commentLayout, fragment.commentUnderline, null);
    }
}
