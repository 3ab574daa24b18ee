package sdk.internal.featuresrequest.ui.addcomment;

import android.view.View;

import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;

/** Recolours the email field's underline as it gains or loses focus. */
public class EmailFocusListener implements View.OnFocusChangeListener {
    public final AddCommentFragment fragment;

    public EmailFocusListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.setFieldError(false, fragment.emailLayout, fragment.emailUnderline, null);
    }
}
