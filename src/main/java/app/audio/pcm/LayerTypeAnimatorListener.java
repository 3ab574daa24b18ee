/*
 * Puts a fixed group of views on hardware layers while an animation runs and restores each view's
 * earlier layer type when it ends. The constructor fills the map with every view given. The start
 * callback overwrites those values with the views' current types just before switching, and the
 * end callback writes them back.
 */
package app.audio.pcm;

import android.animation.Animator;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class LayerTypeAnimatorListener
        implements Animator.AnimatorListener {
    /**
     * One entry per view, so a view passed twice is recorded once.
     */
    public final HashMap<View, Integer> layerTypes = new HashMap<>();

    public final void onAnimationCancel(Animator animator) {
    }

    public LayerTypeAnimatorListener(View view, View... viewArr) {
        this.layerTypes.put(view, view.getLayerType());
        for (View other : viewArr) {
            this.layerTypes.put(other, other.getLayerType());
        }
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
        for (Map.Entry<View, Integer> value : this.layerTypes.entrySet()) {
            View key = value.getKey();
            value.setValue(key.getLayerType());
            key.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public final void onAnimationEnd(Animator animator) {
        for (Map.Entry<View, Integer> entry : this.layerTypes.entrySet()) {
            entry.getKey().setLayerType(entry.getValue(), null);
        }
    }
}
