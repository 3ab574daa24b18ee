package com.fenriro.sdk.garnerex.data

import com.selrevel.R

/**
 * Base class for track loading exceptions.
 * 
 * This sealed class hierarchy represents the different types of errors that can occur
 * when loading tracks. Each subclass provides specific icon and
 * message resources to display when the error occurs.
 * 
 * The classes are organized into several categories:
 * - Library empty state (no tracks available)
 * - API license errors
 * - Category and track lookup errors
 * - Client errors
 * - Server errors
 * - Connection errors
 * - Unknown errors
 */
sealed class TrackLoadingException : Exception() {

    /**
     * Resource ID for the icon to display when this error occurs
     */
    abstract val iconResId: Int

    /**
     * Resource ID for the error message to display
     */
    abstract val messageResId: Int

    /**
     * Error state for when the library is empty.
     * Displayed when no tracks are available.
     */
    data class EmptyLibrary(
        override val iconResId: Int = R.drawable.ic_music_error_empty_list,
        override val messageResId: Int = R.string.audio_browser_error_empty_library,
    ) : TrackLoadingException()

    /**
     * Error state for when the API license has expired.
     */
    data class ApiLicenseExpired(
        override val iconResId: Int = R.drawable.ic_music_error_loading,
        override val messageResId: Int = R.string.audio_browser_error_license_expired,
    ) : TrackLoadingException()

    /**
     * Error state for when the API license gives no access.
     */
    data class ApiLicenseNoAccess(
        override val iconResId: Int = R.drawable.ic_music_error_loading,
        override val messageResId: Int = R.string.audio_browser_error_license_access,
    ) : TrackLoadingException()

    /**
     * Error state for when the API version is wrong for the license.
     */
    data class ApiLicenseWrongApi(
        override val iconResId: Int = R.drawable.ic_music_error_loading,
        override val messageResId: Int = R.string.audio_browser_error_license_api_version,
    ) : TrackLoadingException()

    /**
     * Error state for when the API key is wrong.
     */
    data class ApiLicenseWrongKey(
        override val iconResId: Int = R.drawable.ic_music_error_loading,
        override val messageResId: Int = R.string.audio_browser_error_license_wrong_key,
    ) : TrackLoadingException()

    /**
     * Error state for when the API license is not active.
     */
    data class ApiLicenseNotActive(
        override val iconResId: Int = R.drawable.ic_music_error_loading,
        override val messageResId: Int = R.string.audio_browser_error_license_not_active,
    ) : TrackLoadingException()

    /**
     * Error state for when categories cannot be found.
     */
    data class CategoriesNotFound(
        override val iconResId: Int = R.drawable.ic_music_error_empty_list,
        override val messageResId: Int = R.string.audio_browser_error_categories_not_found,
    ) : TrackLoadingException()

    /**
     * Error state for when a category has no tracks.
     */
    data class EmptyCategory(
        override val iconResId: Int = R.drawable.ic_music_error_empty_list,
        override val messageResId: Int = R.string.audio_browser_error_empty_library,
    ) : TrackLoadingException()

    /**
     * Error state for when tracks cannot be found.
     */
    data class TracksNotFound(
        override val iconResId: Int = R.drawable.ic_music_error_empty_list,
        override val messageResId: Int = R.string.audio_browser_error_tracks_not_found,
    ) : TrackLoadingException()

    /**
     * Error state for client errors.
     */
    data class ClientError(
        override val iconResId: Int = R.drawable.ic_music_error_loading,
        override val messageResId: Int = R.string.audio_browser_error_unknown_client,
    ) : TrackLoadingException()

    /**
     * Error state for server errors.
     */
    data class ServerError(
        override val iconResId: Int = R.drawable.ic_music_error_loading,
        override val messageResId: Int = R.string.audio_browser_error_unknown_server,
    ) : TrackLoadingException()

    /**
     * Error state for connection errors.
     * Icon and message resources default to 0.
     */
    data class ConnectionError(
        override val iconResId: Int = 0,
        override val messageResId: Int = 0,
    ) : TrackLoadingException()

    /**
     * Error state for unknown failures.
     */
    data class Unknown(
        override val iconResId: Int = R.drawable.ic_music_error_loading,
        override val messageResId: Int = R.string.track_loading_failed,
    ) : TrackLoadingException()
}
