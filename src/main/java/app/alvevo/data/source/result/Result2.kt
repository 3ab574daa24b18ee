package app.alvevo.data.source.result

/**
 * Helper class for unifying success and fail results in data sources.
 */
sealed class Result2<out R> {

    data class Success<out T>(val data: T) : Result2<T>()
    /**
     * Typed as Result2<Nothing>, so one Error fits any Result2<T> through covariance.
     */
    data class Error(val exception: Exception) : Result2<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
