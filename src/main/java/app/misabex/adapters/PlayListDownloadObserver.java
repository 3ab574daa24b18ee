/*
 * Reacts to the result of a playlist download. On every result the download flag is cleared and
 * the progress view set to GONE (8); on TRUE the saved download file goes to the shared view model
 * and navigation moves to the trimming screen, otherwise a short toast asks the user to retry.
 */
package app.misabex.adapters;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.refactor.misabex.soundclip.selector.PlayListFragment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PlayListDownloadObserver implements Observer {
    public final PlayListFragment fragment;

    public PlayListDownloadObserver(PlayListFragment playListFragment) {
        this.fragment = playListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(java.lang.Object obj) {
        PlayListFragment this$0 = this.fragment;
        Boolean it = (Boolean) obj;
        int i = PlayListFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reset before the result check so a later download can start whether this one succeeded
        // or failed.
        this$0.hasStartedDownload = false;
        this$0.getBinding().downloadProgress.setVisibility(8);
        // areEqual treats null like FALSE, so a null result shows the failure toast.
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            MusicSelectorViewModel viewModel = this$0.getViewModel();
            File file = this$0.downloadPath;
            if (file != null) {
                viewModel.setDownloadPath(file);
                NavController findNavController = NavHostFragment.findNavController(this$0);
                Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                findNavController.navigate(R.id.action_playListFragment_to_talvodorTrimmingFragment, null, null, null);
                return;
            }
            // Reaching here means success with no file set, which throws instead of navigating.
            Intrinsics.throwUninitializedPropertyAccessException("downloadPath");
            throw null;
        }
        Toast.makeText(this$0.getActivity(), "Download failed, try again.", 0).show();
    }
}
