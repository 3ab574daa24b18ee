package com.fenriro.sdk.veui.ui.widget.timeline

/**
 * What the editors' timeline shows under its video row: the effects' rows (MULTI), or the one
 * range being recorded (SINGLE).
 */
enum class TimelineMode {
    MULTI,
    SINGLE
}
