/*
 * Resizes the trimmer's video player to fit the aspect the user checked. It receives a list of
 * checkable items, takes the first one marked checked, and reads the AspectSettings from it. The
 * view model's size resolver then turns the high resolution and that aspect ratio into the
 * player's new size.
 */
package app.editor.observers;

import android.util.Size;

import androidx.lifecycle.Observer;

import com.fenriro.sdk.core.VideoResolution;
import com.fenriro.sdk.ve.data.aspect.AspectSettings;
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel;
import app.media.util.CheckableData;
import app.player.VideoPlayer;

import java.util.List;

public final class TrimmerSizeObserver implements Observer {
    public final VideoTrimmerViewModel viewModel;

    public TrimmerSizeObserver(VideoTrimmerViewModel videoTrimmerViewModel) {
        this.viewModel = videoTrimmerViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        VideoTrimmerViewModel viewModel = this.viewModel;
        Iterable items = (List) value;
        CheckableData checkedItem = null;
        // Only the first checked item counts. With none checked, or an empty list, the player is
        // left as it is.
        for (Object item : items) {
            if (((CheckableData) item).getChecked()) {
                checkedItem = (CheckableData) item;
                break;
            }
        }
        if (checkedItem != null) {
            AspectSettings aspect = (AspectSettings) checkedItem.getData();
            // A checked item that carries no aspect data changes nothing.
            if (aspect != null) {
                VideoResolution.Exact resolution = viewModel.getMediaResolutionProvider().getHighResolution();
                Size size = viewModel.getMediaSizeResolver().computeSize(resolution, aspect.getAspectRatio());
                VideoPlayer videoPlayer = viewModel.getPlayer();
                // With no player yet, the computed size is simply dropped.
                if (videoPlayer != null) {
                    videoPlayer.resize(size);
                }
            }
        }
    }
}
