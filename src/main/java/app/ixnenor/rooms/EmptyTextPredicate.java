/*
 * Maps text to true only when it has no characters, shared through INSTANCE. Whitespace-only text
 * maps to false, and a null argument throws at the check.
 */
package app.ixnenor.rooms;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTextPredicate implements Function<String, Boolean> {
    public static final EmptyTextPredicate INSTANCE = new EmptyTextPredicate();

    @Override
    public final Boolean apply(String currentText) {
        Intrinsics.checkNotNullExpressionValue(currentText, "currentText");
        return currentText.length() == 0;
    }
}
