package app.stream.mapping;

import a0.l.b.Intrinsics;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

import r.u.Observer;
import r.u.f0_2;

/**
 * Turns each creation step into the label for the share/next button and pushes it into the view
 * model's shareText.
 */
public final class CreationStepObserver implements Observer {
    public final GalreBexCreationViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        GalreBexCreationViewModel this$0 = this.viewModel;
        GalreBexCreationStep step = (GalreBexCreationStep) value;
        Intrinsics.i(((Object)this$0), "this$0");
        int index;
        // A null step maps to -1, so it falls through to the "next" label, the same as any step
        // not listed below.
        if (step == null) {
            index = -1;
        } else {
            index = GalreBexCreationViewModel.WhenMappings.$SwitchMap$com$selrevel$refactor$fanbasepluscreation$GalreBexCreationStep[step.ordinal()];
        }
        f0_2<String> shareText;
        String text;
        // Mapped index 1 shows no label, indices 2 and 3 show "share", and every other index shows
        // "next".
        if (index != 1) {
            if ((index != 2) && (index != 3)) {
                shareText = this$0.shareText;
                text = this$0.getString(R.string.next);
            } else {
                shareText = this$0.shareText;
                text = this$0.getString(R.string.share);
            }
        } else {
            shareText = this$0.shareText;
            text = "";
        }
        shareText.m(text);
    }

    public CreationStepObserver(GalreBexCreationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
