/*
 * A path counts as caption audio when it ends in m4a and contains caption_ anywhere.
 */
package com.fenriro.sdk.veui.ui.editor

import java.io.File

internal fun isCaptionFile(file: File): Boolean =
    file.toString().let { path ->
        path.endsWith("m4a") && path.contains("caption_")
    }
