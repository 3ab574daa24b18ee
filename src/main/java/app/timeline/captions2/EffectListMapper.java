package app.timeline.captions2;

import com.fenriro.android.sdk.ve.timeline.object.ObjectEffectEditorViewModel;

import java.util.List;

import a0.l.b.f;

/**
 * Maps an emitted list to just its entries of effectType by delegating to the view model's
 * filterByType.
 */
public final class EffectListMapper implements r.c.a.c.a {
    public final Class effectType;
    public final ObjectEffectEditorViewModel viewModel;

    public EffectListMapper(ObjectEffectEditorViewModel objectEffectEditorViewModel, Class cls) {
        this.viewModel = objectEffectEditorViewModel;
        this.effectType = cls;
    }

    @Override
    public final Object apply(Object obj) {
        ObjectEffectEditorViewModel objectEffectEditorViewModel = this.viewModel;
        Class cls = this.effectType;
        // The input must be a List, or the cast throws.
        List list = (List) obj;
        f.i(objectEffectEditorViewModel, "this$0");
        f.i(cls, "$effectType");
        f.h(list, "sourceList");
        return objectEffectEditorViewModel.filterByType(list, cls);
    }
}
