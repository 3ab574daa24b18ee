/*
 * Wraps a Kotlin one-argument function as a java.util.function.Predicate; test calls the function
 * and casts its result to Boolean, so the function must return a non-null Boolean.
 */
package app.garnerex.callbacks;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateAdapter implements Predicate {
    public final Function1 function;

    public PredicateAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(value)).booleanValue();
    }
}
