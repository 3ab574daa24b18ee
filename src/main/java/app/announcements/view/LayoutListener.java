/*
 * One-shot global layout listener for a fragment's views. Once views d_3, h, g and i all exist, it
 * reads the flag a of the DynamicRelativeLayout. When a is set, it pins h to the parent's bottom
 * and i to its top, and it keeps g above the submit button. It then unregisters itself, so these
 * rules are decided on the first complete layout pass and applied at most once.
 */
package app.announcements.view;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.selrevel.R;
import com.instabug.survey.announcements.ui.custom.DynamicRelativeLayout;
import com.instabug.survey.announcements.ui.fragment.whatsnew.d;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final d fragment;

    public LayoutListener(d whatsNewFragment) {
        this.fragment = whatsNewFragment;
    }

    @Override
    public void onGlobalLayout() {
        // If any of the four views is still null, the listener stays registered and checks again
        // on the next layout pass.
        if (fragment.d_3 != null
                && fragment.h != null
                && fragment.g != null
                && fragment.i != null) {
            if (((DynamicRelativeLayout) fragment.d_3).a) {
                RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) fragment.h.getLayoutParams();
                buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // BELOW is dropped so it cannot conflict with the bottom alignment just added.
                buttonLayoutParams.removeRule(RelativeLayout.BELOW);
                fragment.h.setLayoutParams(buttonLayoutParams);

                RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) fragment.i.getLayoutParams();
                imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                fragment.i.setLayoutParams(imageLayoutParams);

                RelativeLayout.LayoutParams recyclerlp = (RelativeLayout.LayoutParams) fragment.g.getLayoutParams();
                // Anchoring g above the view with id instabug_btn_submit keeps g's bottom edge
                // clear of that view.
                recyclerlp.addRule(RelativeLayout.ABOVE, R.id.instabug_btn_submit);
                fragment.g.setLayoutParams(recyclerlp);
            }
            // Removal happens whether or not a was set, so later layout passes never change these
            // rules.
            fragment.d_3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

    }
}
