/*
 * When the search field gains focus, expands the select-people dialog to full screen. The window
 * and the footer fill their parent, the footer gets a white background, the cancel text appears
 * and the button group collapses. Losing focus changes nothing.
 */
package app.ixnenor.pingpeople.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog;

import app.anim.ViewAnimations;
import app.databinding.SearchListBinding;

public final class SelectPeopleFocusChangeListener implements View.OnFocusChangeListener {

    public final SelectPeopleDialog dialog;

    public SelectPeopleFocusChangeListener(SelectPeopleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Dialog dialog1 = dialog.getDialog();
            // The dialog or its window can be null, and then the window resize is skipped while
            // the layout changes below still run.
            if (dialog1 != null) {
                Window window = dialog1.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                    window.setLayout(-1, -1);
                }
            }

            SearchListBinding binding = dialog.getBinding();

            // Replaces the footer's layout params with plain ViewGroup params of full width and
            // height.
            binding.footerLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            ViewGroup footerLayout = binding.footerLayout;
            Context context = dialog.requireContext();
            footerLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_white));
            TextView cancel = binding.titleText;
            ViewAnimations.show(cancel);
            Group buttonsContainer = binding.emptyGroup;
            ViewAnimations.collapse(buttonsContainer);
        }
    }
}
