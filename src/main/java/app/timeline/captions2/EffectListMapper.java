/*
 * Maps a list to the part of it that the view model's filterByType keeps for the stored class, for
 * use anywhere an androidx Function is expected.
 */
package app.timeline.captions2;

import com.fenriro.android.sdk.ve.timeline.object.ObjectEffectEditorViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EffectListMapper implements androidx.arch.core.util.Function {
    public final Class effectType;
    public final ObjectEffectEditorViewModel viewModel;

    public EffectListMapper(ObjectEffectEditorViewModel objectEffectEditorViewModel, Class cls) {
        this.viewModel = objectEffectEditorViewModel;
        this.effectType = cls;
    }

    @Override
    public final Object apply(Object input) {
        ObjectEffectEditorViewModel objectEffectEditorViewModel = this.viewModel;
        Class cls = this.effectType;
        // The input has to be a List: any other type throws ClassCastException, and a null list
        // fails the check below before any filtering.
        List list = (List) input;
        Intrinsics.checkNotNullParameter(objectEffectEditorViewModel, "this$0");
        Intrinsics.checkNotNullParameter(cls, "$effectType");
        Intrinsics.checkNotNullExpressionValue(list, "sourceList");
        return objectEffectEditorViewModel.filterByType(list, cls);
    }
}
