package com.fenriro.sdk.veui.ui.editor

import app.common.res.ResourceUriBuilder
import gl.render.Effect2

/**
 * Each visual-effect descriptor maps to one Effect2, in order. typeId 2001 keeps these apart from
 * time entries, which use 2002.
 */
internal fun EditorViewModel.visualEffects(): List<Effect2> =
    effectDescriptors.getVisualEffects().map { desc ->
        Effect2(
            title = context.getString(desc.nameRes),
            typeId = 2001,
            previewUri = ResourceUriBuilder.buildResourceUri(
                context,
                desc.iconRes
            ),
            descriptor = desc,
            colorRes = desc.colorRes
        )
    }
