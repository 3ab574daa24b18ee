/*
 * Holds a frame-layout root and its nested controls binding. The constructor also accepts a
 * progress bar, blur view, fragment container and effects container, but keeps none of them.
 */
package video.effects.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;

import com.fenriro.sdk.core.ui.widget.blur.BlurView;

public final class ContainerBinding {
    public final ControlsBinding controls;
    public final FrameLayout root;

    public ContainerBinding(FrameLayout rootView, ProgressBar progress, ControlsBinding controls, BlurView shading, FragmentContainerView container, FrameLayout frameEffectsContainer) {
        this.root = rootView;
        this.controls = controls;
    }
}
