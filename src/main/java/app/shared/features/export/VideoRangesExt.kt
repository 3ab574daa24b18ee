package app.shared.features.export

import com.fenriro.sdk.ve.domain.VideoRecordRange

/**
 * True when the clips are there but none of them carries a sound track, so no speech can be
 * recognised in them.
 */
fun List<VideoRecordRange>.hasEnabledRanges(): Boolean = isNotEmpty() && none { it.containsAudio }
