package app.media.util

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

/** The video's metadata read by this retriever from [uri], or null when the source can't be read. */
internal fun MediaMetadataRetriever.getVideoMetadata(context: Context, uri: Uri): VideoMetadataReader? =
    runCatching {
        setDataSource(context, uri)
        VideoMetadataReader(this)
    }.getOrNull()
