package app.editor.timeline.blur;

import kotlin.jvm.functions.Function1;

import com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorFragment;

import androidx.lifecycle.Observer;

public final class BlurCallbackObserver implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        int ignored = BlurEffectEditorFragment.n_3;
        // Each change, null included, goes to the callback unchanged. Reading n_3 has no effect on
        // what is passed.
        callback.invoke(object);
    }

    public BlurCallbackObserver(Function1 function1) {
        this.callback = function1;
    }
}
