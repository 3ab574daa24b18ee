/*
 * Password transformation that shows any text as an equal-length run of '*' by wrapping it in
 * MaskedText.
 */
package app.ui.masking;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskingTransformation extends PasswordTransformationMethod {

    public MaskingTransformation() {
    }

    @Override
    public CharSequence getTransformation(CharSequence password, View view) {
        return new MaskedText(password);
    }
}
