package app.core.feature.common

/**
 * A class used as a wrapper for the returned state of operation
 */
sealed class ResultState<out T>
