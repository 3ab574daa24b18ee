/*
 * Switches the fragment between its information and processing sections as the observed flag
 * changes, using ViewAnimations for each transition.
 */
package app.stream.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the information and processing sections depending on the processing state.
 */
public final class ViewPagerProcessingObserver implements Observer<Boolean> {

    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerProcessingObserver(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isProcessing) {
        // Unboxing a null flag throws NullPointerException. True hides the information section and
        // shows the processing one.
        if (isProcessing) {
            View informationRoot = fragment.binding.iInformation.getRoot();
            // A null root from the binding throws here, with the given expression text, before any
            // animation starts.
            Intrinsics.checkNotNullExpressionValue(informationRoot, "binding.iInformation.root");
            ViewAnimations.hide(informationRoot);

            View processingRoot = fragment.binding.iProcessing.getRoot();
            Intrinsics.checkNotNullExpressionValue(processingRoot, "binding.iProcessing.root");
            ViewAnimations.show(processingRoot);
        } else {
            // False only hides the processing section. The information section is not shown again
            // here and keeps whatever visibility it had.
            View processingRoot = fragment.binding.iProcessing.getRoot();
            Intrinsics.checkNotNullExpressionValue(processingRoot, "binding.iProcessing.root");
            ViewAnimations.hide(processingRoot);
        }
    }
}
