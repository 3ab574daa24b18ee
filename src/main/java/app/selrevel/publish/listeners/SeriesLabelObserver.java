/*
 * Observes a string value and shows it in the publish fragment's footer after a fixed series
 * label.
 */
package app.selrevel.publish.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.ui.fanbasepluscreation.videopublish.FBPlusPublishFragment;

public final class SeriesLabelObserver implements Observer<String> {
    public final FBPlusPublishFragment fragment;

    public SeriesLabelObserver(FBPlusPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String s) {
        // For "Drama" the footer reads "Add to series: Drama"; a null value is concatenated as
        // "null".
        fragment.binding.footerText.setText("Add to series: " + s);
    }
}
