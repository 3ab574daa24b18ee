package app.ixnenor.preview;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.preview.PreviewRoomFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that finds the navigation controller for the preview fragment and calls l() on it.
 */
public final class BackClickListener implements View.OnClickListener {

    public final PreviewRoomFragment fragment;

    public BackClickListener(PreviewRoomFragment previewRoomFragment) {
        this.fragment = previewRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewRoomFragment fragment = this.fragment;
        int i = PreviewRoomFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(
                fragment,
                "this$0"
        );
        Intrinsics.checkParameterIsNotNull(
                fragment,
                "$this$findNavController"
        );
        // NavHostFragment.findNavController throws when the fragment is not hosted under a
        // navigation host.
        NavController navControllerFindNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(
                navControllerFindNavController,
                "NavHostFragment.findNavController(this)"
        );
        navControllerFindNavController.l();
    }

}
