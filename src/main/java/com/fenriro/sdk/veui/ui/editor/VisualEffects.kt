/*
 * Maps each visual-effect descriptor, in order, to an Effect2 with a localized title, an icon
 * resource URI and a color. The descriptor is kept as provider, and every entry gets typeId 2001.
 */
package com.fenriro.sdk.veui.ui.editor

import app.camera.control2.buildResourceUri
import gl.render.Effect as Effect2

internal fun EditorViewModel.visualEffects(): List<Effect2> =
    effectDescriptors.visual.map { desc ->
        Effect2(
            title = context.getString(desc.nameRes),
            typeId = 2001,
            previewUri = context.buildResourceUri(
                desc.iconRes
            ),
            provider = desc,
            colorRes = desc.colorRes
        )
    }
