package app.export.util

import app.editor.export.VideoInfo

/**
 * Collects the visual effects whose drawable type equals [type] across all videos, then counts
 * distinct drawable UUIDs, so a drawable used in several videos counts once. The Kotlin form of
 * EditorUtilsKt.countUniqueEffectsOfType, which the export analytics call as an extension.
 */
fun List<VideoInfo>.countUniqueEffectsOfType(type: Int): Int =
    flatMap { info -> info.effects.visualStack.filter { it.drawable.type == type } }
        .distinctBy { it.drawable.uuid }
        .size
