/*
 * Base response with typed error details; errorMessage falls back to an empty string.
 */
package app.network.model2

open class ApiResponse<T : ErrorDetails> {
    var errors: T? = null
        private set
    val message: String = ""

    val errorMessage: String
        get() = errors?.message ?: ""
}
