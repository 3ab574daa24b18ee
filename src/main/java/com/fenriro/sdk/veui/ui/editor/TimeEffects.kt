package com.fenriro.sdk.veui.ui.editor

import app.common.res.ResourceUriBuilder
import gl.render.Effect2

/**
 * Each time-effect descriptor maps to one Effect2, in order. typeId 2002 keeps these apart from
 * visual entries, which use 2001.
 */
internal fun EditorViewModel.timeEffects(): List<Effect2> =
    effectDescriptors.getTimeEffects().map { desc ->
        Effect2(
            title = context.getString(desc.nameRes),
            typeId = 2002,
            previewUri = ResourceUriBuilder.buildResourceUri(
                context,
                desc.iconRes
            ),
            descriptor = desc,
            colorRes = desc.colorRes
        )
    }
