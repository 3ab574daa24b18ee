package com.fenriro.sdk.core.exception

import java.io.IOException

/**
 * Raised by the editor's network guard when there is no connection; a single shared instance, like
 * AlveVoNetworkUnavailableException.
 */
object VideoEditorNetworkUnavailableException : IOException("Network unavailable")
