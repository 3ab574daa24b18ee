/*
 * Pops the top destination off the back stack of the navigation host that holds the given love
 * history fragment, returning to the screen shown before it.
 */
package app.ixnenor.lovehistory;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.lovehistory.LoveHistoryRoomFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoveHistoryBackClickListener implements View.OnClickListener {
    public final LoveHistoryRoomFragment fragment;
    public LoveHistoryBackClickListener(LoveHistoryRoomFragment fragment) {
         this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final LoveHistoryRoomFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        // findNavController searches up from the fragment to its NavHostFragment and throws
        // IllegalStateException if there is none, so clicks must only arrive while the fragment is
        // hosted.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // When nothing is left to pop, popBackStack returns false; that result is ignored, so the
        // click has no effect.
        navController.popBackStack();
    }
}
