package app.markers;

import a0.q.t.a.s.n.d1.n;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selrevel.ui.aldatro.videotrim.TrimViewModel;
import com.selrevel.ui.aldatro.videotrim.TrimViewModel$1$1;

public final class TrimVideoUriObserver implements Observer {
    public final TrimViewModel viewModel;

    public TrimVideoUriObserver(TrimViewModel trimViewModel) {
        this.viewModel = trimViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        TrimViewModel viewModel = this.viewModel;
        Uri uri = (Uri) obj;
        // Every new Uri starts another TrimViewModel$1$1 for this view model, and nothing here
        // stops earlier ones.
        n.B0(r.r.a.j(viewModel), null, null, new TrimViewModel$1$1(viewModel, uri, null), 3, null);
    }
}
