/*
 * Maps a text value to true when it has no characters and to false otherwise, as one shared
 * instance with no state.
 */
package camp.list.listeners;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTextPredicate implements Function {
    public static final EmptyTextPredicate INSTANCE = new EmptyTextPredicate();

    @Override
    public final Object apply(Object value) {
        // A null input throws at the check below instead of counting as empty.
        String str = (String) value;
        Intrinsics.checkNotNullExpressionValue(str, "currentText");
        return str.length() == 0;
    }
}
