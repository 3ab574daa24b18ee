/*
 * Reacts to each Result2 that LiveData delivers by calling one method on the stored effect
 * handler: f with the success payload as a list, or d when the result is an error.
 */
package app.editor.model;

import androidx.lifecycle.Observer;

import app.alvevo.data.source.result.Result2;

import com.fenriro.sdk.core.data.BaseArEffectHandler;
import com.fenriro.sdk.veui.data.EditorAREffectHandler;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EffectStateObserver implements Observer {
    public final EditorAREffectHandler effectHandler;

    public EffectStateObserver(EditorAREffectHandler editorAREffectHandler) {
        this.effectHandler = editorAREffectHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseArEffectHandler editorAREffectHandler = this.effectHandler;
        Result2 result2 = (Result2) obj;
        Intrinsics.checkNotNullParameter(editorAREffectHandler, "this$0");
        // A null value or any other Result2 subtype matches neither branch, so nothing is called.
        if (result2 instanceof Result2.Success) {
            // The payload is cast to List, so a success holding another type throws
            // ClassCastException here.
            editorAREffectHandler.f((List) ((Result2.Success) result2).data);
        } else if (result2 instanceof Result2.Error) {
            editorAREffectHandler.d();
        }
    }
}
