/*
 * Stateless androidx Function, shared through INSTANCE, that maps a String to Boolean true only
 * when its length is zero.
 */
package app.discover.feed;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTextPredicate implements Function {
    public static final EmptyTextPredicate INSTANCE = new EmptyTextPredicate();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object value) {
        String currentText = (String) value;
        // A null input throws NullPointerException; whitespace such as " " yields false.
        Intrinsics.checkNotNullExpressionValue(currentText, "currentText");
        return Boolean.valueOf(currentText.length() == 0);
    }
}
