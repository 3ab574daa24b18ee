package unnamed

/** What a row of the profile's camps tab needs from its screen: opening a camp, and its strings. */
interface CampClickListener {
    fun openCamp(campId: Int)
    fun getString(resId: Int): String
    fun formatString(resId: Int, appendString: String): String
}
