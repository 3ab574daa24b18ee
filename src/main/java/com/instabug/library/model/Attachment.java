package com.instabug.library.model;

/** A file attached to a bug report: its shown name, its path on disk and its kind. */
public class Attachment {
    public enum Type {
        MAIN_SCREENSHOT,
        ATTACHMENT_FILE,
        EXTRA_IMAGE,
        EXTRA_VIDEO,
        GALLERY_IMAGE,
        GALLERY_VIDEO,
        AUDIO,
        VIEW_HIERARCHY,
        VISUAL_USER_STEPS,
        NOT_AVAILABLE,
        AUTO_SCREEN_RECORDING_VIDEO
    }

    public String name;
    public String localPath;
    public Type type;
}
