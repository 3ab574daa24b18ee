/*
 * IOException type for encoding failures, with a default message when none is given.
 */
package com.fenriro.sdk.export.internal.exceptions

import java.io.IOException

class ExportEncodingException(override val message: String? = "Encoding error") : IOException(message)
