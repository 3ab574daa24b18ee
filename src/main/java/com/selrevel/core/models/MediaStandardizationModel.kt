package com.selrevel.core.models

import androidx.annotation.Keep
import app.gallery.model2.StandardModel
import t.q.e.q.b

/**
 * Each media kind gets its own default StandardModel, so no field is null when built without
 * arguments.
 */
@Keep
data class MediaStandardizationModel(
    @b("post") val post: StandardModel = StandardModel(),
    @b("stories") val stories: StandardModel = StandardModel(),
    @b("misabex") val misabex: StandardModel = StandardModel(),
    @b("avatar") val avatar: StandardModel = StandardModel(),
    @b("cover") val cover: StandardModel = StandardModel(),
)
