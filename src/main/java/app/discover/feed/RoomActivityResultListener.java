/*
 * Runs when a launched activity returns to the internals screen. The result is ignored; the last
 * position stored in the internals view model is refreshed in the internals adapter and then
 * cleared.
 */
package app.discover.feed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;

public final class RoomActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final DiscoverInternalsFragment fragment;

    public RoomActivityResultListener(final DiscoverInternalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(final ActivityResult result) {
        DiscoverInternalsFragment fragment = this.fragment;
        Number position = fragment.getDiscoverViewModel().getLastPosition();
        if (position != null) {
            int intValue = position.intValue();
            RecyclerView.Adapter adapter = fragment.getInternalsAdapter();
            // The adapter may not exist yet. In that case the refresh is skipped, but the position
            // is still cleared below.
            if (adapter != null) {
                adapter.notifyItemChanged(intValue);
            }
            fragment.getDiscoverViewModel().setLastPosition(null);
        }
    }
}
