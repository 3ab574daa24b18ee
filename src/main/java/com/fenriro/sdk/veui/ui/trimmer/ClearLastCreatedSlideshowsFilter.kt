package com.fenriro.sdk.veui.ui.trimmer

import java.io.File

/**
 * Accepts only files whose path is not in [existingPaths].
 */
internal class ClearLastCreatedSlideshowsFilter(
    private val existingPaths: List<String>
) : (File) -> Boolean {
    /**
     * The match is on the exact string, so another spelling of the same path is still accepted.
     */
    override fun invoke(file: File) = file.path !in existingPaths
}
