package com.instabug.featuresrequest.ui.custom;

/** How a toolbar button shows: as its icon or as its label. */
public enum ButtonType {
    ICON,
    TEXT
}
