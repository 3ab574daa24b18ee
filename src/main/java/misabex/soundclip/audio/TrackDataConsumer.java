/*
 * Adapts a Kotlin one-argument function into an activity result callback that delivers the result
 * as TrackData.
 */
package misabex.soundclip.audio;

import androidx.activity.result.ActivityResultCallback;

import com.fenriro.sdk.core.data.TrackData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackDataConsumer implements ActivityResultCallback {
    public final Function1 callback;

    public TrackDataConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(java.lang.Object obj) {
        Function1 callback = this.callback;
        // A result of another type throws ClassCastException; a null result reaches the function
        // as null.
        TrackData it = (TrackData) obj;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(it);
    }
}
