package com.instabug.survey.ui;

/**
 * How a survey's screen is shown: PRIMARY is the full screen, SECONDARY the screen after the
 * first page, PARTIAL the collapsed sheet.
 */
public enum ButtonPosition {
    PRIMARY,
    SECONDARY,
    PARTIAL
}
