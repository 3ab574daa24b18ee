/*
 * Contract for error payloads whose message ApiResponse exposes as errorMessage.
 */
package app.network.model2

interface ErrorDetails {
    val message: String
}
