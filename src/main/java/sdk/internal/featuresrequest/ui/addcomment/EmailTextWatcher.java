/*
 * Only the after-change callback acts. Each edit calls setFieldError with false on the email
 * layout and underline and passes a null message.
 */
package sdk.internal.featuresrequest.ui.addcomment;

import android.text.Editable;
import android.text.TextWatcher;

import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;

/** Clears the email field's error as soon as the user edits it. */
public class EmailTextWatcher implements TextWatcher {
    public final AddCommentFragment fragment;

    public EmailTextWatcher(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, even when no error is showing, so each keystroke resets the
        // field's error state.
        fragment.setFieldError(false, fragment.emailLayout, fragment.emailUnderline, null);
    }
}
