/*
 * ResultState in-progress case with a flag; its Nothing type lets it match any ResultState<T>.
 */
package app.core.feature.common

data class Loading(
    val isLoading: Boolean
) : ResultState<Nothing>()
