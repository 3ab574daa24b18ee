package app.stream.mapping;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

/**
 * Turns each creation step into the label for the share/next button and pushes it into the view
 * model's shareText.
 */
public final class CreationStepObserver implements Observer<GalreBexCreationStep> {
    public final GalreBexCreationViewModel viewModel;

    @Override
    public final void onChanged(GalreBexCreationStep step) {
        // The type choice shows no label, the last steps (publish, a YouTube link) show "share",
        // and every other step, or none, shows "next".
        String text;
        if (step == GalreBexCreationStep.SELECT_PLUS_TYPE) {
            text = "";
        } else if (step == GalreBexCreationStep.PUBLISH || step == GalreBexCreationStep.YT_LINK) {
            text = viewModel.getString(R.string.share);
        } else {
            text = viewModel.getString(R.string.next);
        }
        viewModel.shareText.setValue(text);
    }

    public CreationStepObserver(GalreBexCreationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
