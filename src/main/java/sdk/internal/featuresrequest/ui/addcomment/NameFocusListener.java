package sdk.internal.featuresrequest.ui.addcomment;

import android.view.View;

import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;

/** Recolours the name field's underline as it gains or loses focus. */
public class NameFocusListener implements View.OnFocusChangeListener {
    public final AddCommentFragment fragment;

    public NameFocusListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.setFieldError(false, fragment.nameLayout, fragment.nameUnderline, null);
    }
}
