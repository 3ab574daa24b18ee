package app.ui.creation.videocover;

import a0.q.t.a.s.n.d1.n;

import androidx.lifecycle.Observer;

import b0.a.n0;

import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverViewModel$2$1;

public final class CoverCountObserver implements Observer {
    public final AccountViewModel viewModel;

    public CoverCountObserver(AccountViewModel coverViewModel) {
        this.viewModel = coverViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AccountViewModel coverViewModel = this.viewModel;
        // A null count throws on intValue only when a cover is set, since the bitmap check runs
        // first.
        Integer count = (Integer) obj;
        // Launches the job only while a cover is set and on every third count
        if (coverViewModel.coverBitmap.d() != null && (count.intValue() % 3 == 0 || count.intValue() == 0)) {
            n.B0(r.r.a.j(coverViewModel), n0.c, null, new FBPlusCoverViewModel$2$1(coverViewModel, count, null), 2, null);
        }
    }
}
