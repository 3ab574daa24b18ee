/*
 * Carries one stream's display data (owner, counters, image URLs, a channel name and block flags),
 * each field with a default, so a bare constructor gives id -1 and owner id "-1".
 */
package app.stream.ui

/**
 * Because the var fields are part of the data class's equals and hashCode, changing one changes
 * how this instance compares and hashes.
 */
data class StreamUiModel(
    val streamId: Int = -1,
    val playbackUrl: String = "",
    val ownerName: String = "",
    val ownerDisplayName : String = "",
    val title: String = "",
    val description: String = "",
    var streamState: String = "",
    var viewers: Int = 0,
    val currentLikes: Int = 0,
    val currentLoves: Int = 0,
    var currentComments: Int = 0,
    val playbackState: String = "unknown",
    val ownerAvatar: String = "https://dev-assets.streamapp.example/User/avatar/CjVDcqvXivet4Ey31B5DOerbk92qOOU39IvjwHg6.jpg",
    val streamThumbnail: String = "https://dev-assets.streamapp.example/User/avatar/CjVDcqvXivet4Ey31B5DOerbk92qOOU39IvjwHg6.jpg",
    val blurredThumbnail: String = "https://dev-assets.streamapp.example/User/avatar/CjVDcqvXivet4Ey31B5DOerbk92qOOU39IvjwHg6.jpg",
    val pusherChannelName: String = "",
    val ownerId: String = "-1",
    val shareUrl: String = "",
    var isBlockedForMe: Boolean = false,
    val iAmTheBlocker: Boolean = false
)
