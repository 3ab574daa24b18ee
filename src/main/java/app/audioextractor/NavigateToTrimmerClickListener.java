/*
 * Click handler on the audio selector that moves to the trimmer screen. It looks up the
 * NavController that owns the selector fragment and navigates along the action from the extractor
 * fragment to the trimmer. The clicked view is ignored, and each click issues a fresh navigate
 * call.
 */
package app.audioextractor;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.refactor.misabex.audioextractor.MisabexAudioExtractorSelectorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToTrimmerClickListener implements View.OnClickListener {
    public final MisabexAudioExtractorSelectorFragment fragment;

    public NavigateToTrimmerClickListener(MisabexAudioExtractorSelectorFragment misabexAudioExtractorSelectorFragment) {
        this.fragment = misabexAudioExtractorSelectorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MisabexAudioExtractorSelectorFragment misabexAudioExtractorSelectorFragment = this.fragment;
        int ignored = MisabexAudioExtractorSelectorFragment.d;
        Intrinsics.i(misabexAudioExtractorSelectorFragment, "this$0");
        Intrinsics.j(misabexAudioExtractorSelectorFragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(misabexAudioExtractorSelectorFragment);
        Intrinsics.e(navController, "NavHostFragment.findNavController(this)");
        // No arguments, options or extras are passed, so the trimmer receives no bundle from this
        // call.
        navController.navigate(R.id.action_misabexAudioExtractorFragment_to_misabexAudioExtractorTrimmer, null, null, null);
    }
}
