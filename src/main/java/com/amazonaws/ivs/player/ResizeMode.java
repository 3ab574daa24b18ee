package com.amazonaws.ivs.player;

/** How the video fits the player view. */
public enum ResizeMode {
    FIT,
    FILL,
    ZOOM
}
