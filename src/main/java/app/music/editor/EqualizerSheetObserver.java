/*
 * Bridges LiveData to a Kotlin one-argument function. Every value the observed data emits is
 * handed, as is, to the function supplied at construction, after a non-null check on that
 * function.
 */
package app.music.editor;

import androidx.lifecycle.Observer;

import com.fenriro.android.sdk.ve.timeline.music.EditEqualizerEffectsBottomSheet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EqualizerSheetObserver implements Observer {
    public EqualizerSheetObserver(Function1 function) {
        this.function = function;
    }

    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
