package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Base binding for a layout with a PlayerView and a separate PlayerControlView.
 */
public abstract class PlayerBinding2 extends ViewDataBinding {

    public final PlayerView playerView;
    public final PlayerControlView playerControls;

    /**
     * The guideline positions the controls in the layout, but no field keeps it.
     */
    public PlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             PlayerView playerView,
                             Guideline controlsGuideline,
                             PlayerControlView playerControls) {

        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.playerControls = playerControls;
    }
}
