package com.instabug.chat.model;

/** Whether a voice message is playing in the message list. */
public enum AudioState {
    NONE, PLAYING
}
