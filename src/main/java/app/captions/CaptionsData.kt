/*
 * Immutable caption entry with an id, start and end times, and its text.
 */
package app.captions

import java.util.UUID

data class CaptionsData(val uuid: UUID, val startTime: Long, val endTime: Long, val text: String)
