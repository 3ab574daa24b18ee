/*
 * Exception type whose default message says the export was stopped.
 */
package com.fenriro.sdk.export.internal.exceptions

class ExportStoppedException(override val message: String? = "Export was stopped") : Exception(message)
