/*
 * Pairs each generation state with an integer code.
 */
package com.fenriro.sdk.garnerex.mubert

enum class GenerateStatus(val code: Int) {
    IN_PROGRESS(1),
    DONE(2);

    companion object
}
