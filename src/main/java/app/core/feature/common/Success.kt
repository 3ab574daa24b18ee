/*
 * ResultState case holding the result data; its covariant T matches the sealed parent's out T.
 */
package app.core.feature.common

data class Success<out T>(
    val data: T
) : ResultState<T>()
