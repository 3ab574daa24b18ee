/*
 * Lists the nine modes in which the gallery can be opened.
 */
package com.fenriro.sdk.core.domain

enum class OpenGalleryMode {
    NORMAL,
    FEATURE_BACKGROUND,
    ADD_TO_TRIMMER,
    AUTOCUT,
    ADD_TO_VIDEO_EDITING,
    SINGLE_TRIM,
    MULTI_TRIM,
    MULTIPLE_TEMPLATES,
    SINGLE_SELECTION
}
