/*
 * Binds a layout holding an IVS player PlayerView; the constructor accepts the player view but
 * stores no reference to it, so callers reach it through the root view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amazonaws.ivs.player.PlayerView;

public abstract class PlayerViewBinding extends ViewDataBinding {

    public PlayerViewBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
