/*
 * Gives the outcomes of checking a pasted YouTube link.
 */
package com.selrevel.ui.fanbasepluscreation.ytlink

enum class GalreBexYTLinkValidStatus {
    VALID,
    GENERIC_INVALID,
    IS_SHORT_VIDEO
}
