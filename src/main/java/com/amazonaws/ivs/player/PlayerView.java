package com.amazonaws.ivs.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view that shows a player's video. It owns its player, made with the view. The decoder is
 * missing (see MediaPlayer), so the view only keeps its resize mode and whether the built-in
 * controls are on.
 */
public class PlayerView extends FrameLayout {

    private final Player player;
    private ResizeMode resizeMode = ResizeMode.FIT;
    private boolean controlsEnabled = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new MediaPlayer(context);
    }

    public Player getPlayer() {
        return player;
    }

    public ResizeMode getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(ResizeMode resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
    }
}
