package unnamed

/** One camp of a user's camps tab; role is "leader", "admin" or "member". */
data class UserCampUiModel(
    val campId: Int,
    val membersCount: Int,
    val name: String,
    val description: String,
    val media: String,
    val role: String
)
