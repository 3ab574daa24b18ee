/*
 * Names two player kinds, EXO and AV, as plain enum constants.
 */
package com.fenriro.sdk.playback

enum class PlayerType {
    EXO, AV
}
