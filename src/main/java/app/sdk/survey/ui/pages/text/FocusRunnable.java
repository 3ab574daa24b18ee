package app.sdk.survey.ui.pages.text;

import android.content.Context;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Runs shortly after a text page shows, once any saved answer is back in the field: from then on
 * the page hears the typing, and the cursor goes into the field with the keyboard open (a
 * collapsed page's field is not focusable: it only opens the full survey).
 */
public class FocusRunnable implements Runnable {
    public final TextWatcher page;
    public final EditText answerEditText;

    public FocusRunnable(TextWatcher page, EditText answerEditText) {
        this.page = page;
        this.answerEditText = answerEditText;
    }

    @Override
    public void run() {
        answerEditText.addTextChangedListener(page);
        if (answerEditText.isFocusable() && answerEditText.requestFocus()) {
            InputMethodManager manager = (InputMethodManager) answerEditText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(answerEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
