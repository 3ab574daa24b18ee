/*
 * Lists six entry points, and the empty companion object lets extension functions be declared on
 * EntryPoint.Companion.
 */
package com.fenriro.sdk.ve.domain

enum class EntryPoint {
    CAMERA,
    TRIMMER,
    GALLERY,
    DRAFTS,
    EDITOR,
    PIP;

    companion object
}
