/*
 * Lets a Kotlin one-argument function observe LiveData. Each value delivered to onChanged is
 * passed as is to the function given at construction, which is checked non-null on every call.
 */
package app.music.editor;

import androidx.lifecycle.Observer;

import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MusicEditorObserver implements Observer {
    public MusicEditorObserver(Function1 function1) {
        this.function = function1;
    }

    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }
}
