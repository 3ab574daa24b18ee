/*
 * Carries a stream's playback and ingest data, including a stream key and ingest URL, with a
 * default for every field.
 */
package app.stream.ui

/**
 * The shareUrl default is built from id when the object is created, so id 42 with no shareUrl
 * gives .../livestream/42, and leaving out both gives .../livestream/-1.
 */
data class StreamingUiModel(
    val id: Int = -1,
    val playbackUrl: String = "",
    val owner : String = "",
    val title: String = "",
    val description: String = "",
    val streamState: String = "",
    var viewers: Int = 0,
    val currentLikes: Int = 0,
    val currentLoves: Int = 0,
    var currentComments: Int = 0,
    val playbackState: String = "",
    val ownerAvatar: String = "https://dev-assets.streamapp.example/User/avatar/CjVDcqvXivet4Ey31B5DOerbk92qOOU39IvjwHg6.jpg",
    val streamThumbnail: String = "https://dev-assets.streamapp.example/User/avatar/CjVDcqvXivet4Ey31B5DOerbk92qOOU39IvjwHg6.jpg",
    val pusherChannelName: String = "",
    val streamKey: String = "",
    val ingestUrl: String = "",
    val shareUrl: String = "https://streamapp.example/livestream/$id",
    val ownerId: String = "-1",
)
