/*
 * Single shared IOException instance reporting that the network is unavailable.
 */
package com.fenriro.sdk.alvevo.ext

import java.io.IOException

object AlveVoNetworkUnavailableException : IOException("Network unavailable")
