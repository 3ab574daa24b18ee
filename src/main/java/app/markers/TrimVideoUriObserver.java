/*
 * Starts a duration lookup on the trim view model for each new video uri.
 */
package app.markers;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selrevel.ui.aldatro.videotrim.TrimViewModel;

public final class TrimVideoUriObserver implements Observer {
    public final TrimViewModel viewModel;

    public TrimVideoUriObserver(TrimViewModel trimViewModel) {
        this.viewModel = trimViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        TrimViewModel viewModel = this.viewModel;
        Uri uri = (Uri) value;
        // Each change launches a new coroutine in the view model's scope, which is cancelled when
        // the view model is cleared; getDuration runs as a suspend call inside it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.getDuration(uri, continuation));
    }
}
