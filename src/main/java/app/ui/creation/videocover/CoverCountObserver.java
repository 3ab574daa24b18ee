package app.ui.creation.videocover;

import androidx.lifecycle.Observer;

public final class CoverCountObserver implements Observer {
    public final AccountViewModel viewModel;

    public CoverCountObserver(AccountViewModel coverViewModel) {
        this.viewModel = coverViewModel;
    }

    @Override
    public final void onChanged(Object coverIndex) {
        AccountViewModel coverViewModel = this.viewModel;
        // A null count throws on intValue only when a cover is set, since the bitmap check runs
        // first.
        Integer count = (Integer) coverIndex;
        // Launches the job only while a cover is set and on every third count
        if (coverViewModel.getCoverBitmap().getValue() != null && (count.intValue() % 3 == 0 || count.intValue() == 0)) {
            coverViewModel.updateCoverFrame(count.intValue());
        }
    }
}
