package app.text;

import android.text.InputFilter;
import android.text.Spanned;

public final class CharTypeFilter implements InputFilter {

    public static final CharTypeFilter INSTANCE = new CharTypeFilter();

    /**
     * If any inserted char has type SURROGATE or OTHER_SYMBOL, returns "", dropping the whole insertion; null keeps
     * it as typed.
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        while (start < end) {
            int type = Character.getType(source.charAt(start));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
            start++;
        }

        return null;
    }
}
