/*
 * A global layout listener that reaches the page's views through the fragment's root view and
 * starts the given Animation on each view that exists. The subtitle reuses the title's fly
 * animation.
 */
package app.sdk.survey.ui.pages.thanks;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.selrevel.R;

/**
 * Animates the thanks page once, on its first layout: the image scales in, the texts and the
 * "powered by" line fly in.
 */
public class ThanksLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Fragment page;
    public final Animation scaleAnimation;
    public final Animation flyAnimation;
    public final Animation poweredByAnimation;

    public ThanksLayoutListener(Fragment page, Animation scaleAnimation, Animation flyAnimation,
                                Animation poweredByAnimation) {
        this.page = page;
        this.scaleAnimation = scaleAnimation;
        this.flyAnimation = flyAnimation;
        this.poweredByAnimation = poweredByAnimation;
    }

    @Override
    public void onGlobalLayout() {
        View root = page.getView();
        // With no view yet, the listener returns and stays registered, so a later layout pass can
        // still run the animations.
        if (root == null) {
            return;
        }
        View title = root.findViewById(R.id.txt_thanks_title);
        if (title != null) {
            // The listener is unregistered only when the title is found, through the title's own
            // observer. Without a title, the listener stays and each layout restarts the other
            // animations.
            title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            title.startAnimation(flyAnimation);
        }
        start(root.findViewById(R.id.instabug_img_thanks), scaleAnimation);
        start(root.findViewById(R.id.txtSubTitle), flyAnimation);
        start(root.findViewById(R.id.instabug_pbi_container), poweredByAnimation);
    }

    private static void start(View view, Animation animation) {
        if (view != null) {
            view.startAnimation(animation);
        }
    }
}
