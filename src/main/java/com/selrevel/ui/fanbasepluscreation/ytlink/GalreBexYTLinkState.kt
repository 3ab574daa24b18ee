/*
 * Lists the stages a YouTube link goes through on this screen.
 */
package com.selrevel.ui.fanbasepluscreation.ytlink

enum class GalreBexYTLinkState {
    INITIAL_STATE,
    PREPARING_DATA_STATE,
    READY_TO_PUBLISH_STATE,
    PUBLISH_SUCCESS,
    GENERIC_ERROR
}
