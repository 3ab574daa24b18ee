package com.instabug.chat.model;

/** What a chat message holds: text, or an image, voice or video attachment. */
public enum MessageType {
    MESSAGE, IMAGE, AUDIO, VIDEO
}
