/*
 * ResultState failure case holding a message; its Nothing type lets it stand for any
 * ResultState<T>.
 */
package app.core.feature.common

data class Error(
    val error: String
) : ResultState<Nothing>()
