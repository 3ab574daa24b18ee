/*
 * Acts only after each edit and ignores the two earlier callbacks. It reads the text from the
 * field it was given, not from the editable passed in.
 */
package sdk.internal.featuresrequest.ui.addcomment;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;

/** Enables the post button once the comment has text, and disables it again when emptied. */
public class CommentTextWatcher implements TextWatcher {
    public final AddCommentFragment fragment;
    public final TextInputEditText commentEditText;

    public CommentTextWatcher(AddCommentFragment fragment, TextInputEditText commentEditText) {
        this.fragment = fragment;
        this.commentEditText = commentEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming keeps a comment of only spaces or line breaks from enabling posting. For
        // example, "  " trims to length 0 and the button stays disabled.
        fragment.setPostButtonEnabled(commentEditText.getText() != null && commentEditText.getText().toString().trim().length() > 0);
    }
}
