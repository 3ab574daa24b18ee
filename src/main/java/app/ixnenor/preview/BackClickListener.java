/*
 * Makes a view click on the room preview act as the up action: the held fragment is resolved to
 * its NavController, which then pops back one destination.
 */
package app.ixnenor.preview;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.directvoice.preview.PreviewRoomFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that finds the navigation controller for the preview fragment and navigates up.
 */
public final class BackClickListener implements View.OnClickListener {

    public final PreviewRoomFragment fragment;

    public BackClickListener(PreviewRoomFragment previewRoomFragment) {
        this.fragment = previewRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewRoomFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(
                fragment,
                "this$0"
        );
        Intrinsics.checkNotNullParameter(
                fragment,
                "$this$findNavController"
        );
        // The lookup walks up from this fragment to the enclosing NavHostFragment, so the fragment
        // must be attached inside a navigation graph when the click happens.
        NavController navControllerFindNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(
                navControllerFindNavController,
                "NavHostFragment.findNavController(this)"
        );
        // navigateUp returns false when nothing is left to pop; that result is ignored.
        navControllerFindNavController.navigateUp();
    }

}
