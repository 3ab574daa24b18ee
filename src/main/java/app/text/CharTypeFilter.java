package app.text;

import android.text.InputFilter;
import android.text.Spanned;

public final class CharTypeFilter implements InputFilter {

    public static final CharTypeFilter INSTANCE = new CharTypeFilter();

    /**
     * If any inserted char has type 19 or 28, returns "", dropping the whole insertion; null keeps
     * it as typed.
     */
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {

        while (i < i2) {
            int type = Character.getType(charSequence.charAt(i));
            if (type == 19 || type == 28) {
                return "";
            }
            i++;
        }

        return null;
    }
}
