/*
 * View click handler that expands or collapses the emptyText view: when it is ellipsized, its line
 * limit is lifted and errorText shows the show-less string; otherwise it is capped at 10 lines and
 * errorText shows the show-more string.
 */
package app.camp.detail.listeners;

import android.view.View;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;

import app.databinding.MainBinding;

public final class ToggleDescriptionClickListener implements View.OnClickListener {

    public final CampDetailFragment fragment;

    public final MainBinding binding;

    public ToggleDescriptionClickListener(CampDetailFragment campDetailFragment, MainBinding mainBinding) {
        this.fragment = campDetailFragment;
        this.binding = mainBinding;
    }

    @Override
    public final void onClick(View it) {
        CampDetailFragment campDetailFragment = this.fragment;
        MainBinding mainBinding = this.binding;
        TextView textView = mainBinding.emptyText;
        if (campDetailFragment.isTextEllipsized(textView)) {
            // Integer.MAX_VALUE acts as an unlimited line count.
            mainBinding.emptyText.setMaxLines(Integer.MAX_VALUE);
            mainBinding.errorText.setText(campDetailFragment.getString(R.string.show_less));
            return;
        }
        // Not ellipsized counts as expanded, so this branch collapses the text to 10 lines.
        mainBinding.emptyText.setMaxLines(10);
        mainBinding.errorText.setText(campDetailFragment.getString(R.string.show_more));
    }
}
