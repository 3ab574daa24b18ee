/*
 * Click handler for the viewer list toggle. When the view model reports a positive viewer count,
 * it flips viewersVisible and calls getViewers; otherwise it posts a SetStreamViewers task with 0
 * to the main thread.
 */
package app.stream.listeners;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import app.stream.listeners3.SetStreamViewers;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import ly.img.android.pesdk.utils.ThreadUtils;

public class ViewersToggleClickListener implements View.OnClickListener {

    public final StreamingActivity activity;

    public ViewersToggleClickListener(StreamingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View it) {

        final StreamingActivity streamingActivity = this.activity;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        Integer v = streamingActivity.getStreamViewModel().getViewersCount().getValue();

        // A null viewer count is treated as 0 and takes the else branch; for example, 5 viewers
        // with visible set to false sets visible to true.
        if ((v != null ? v : 0) > 0) {
            MutableLiveData<Boolean> viewersVisible = streamingActivity.getStreamViewModel().getViewersVisible();
            Object visible = streamingActivity.getStreamViewModel().getViewersVisible().getValue();
            // viewersVisible must already hold a value here; a null value throws before anything
            // changes.
            Intrinsics.checkNotNull(visible);
            viewersVisible.setValue(!(Boolean)visible);
            StreamingViewModel viewModel = streamingActivity.getStreamViewModel();
            Objects.requireNonNull(viewModel);
            // getViewers is called on every toggle, both when the list is shown and when it is
            // hidden.
            viewModel.getViewers();
        } else {
            StreamingViewModel setViewers = streamingActivity.getStreamViewModel();
            Objects.requireNonNull(setViewers);
            ThreadUtils.Companion.runOnMainThread(new SetStreamViewers(setViewers, 0));
        }
    }
}
