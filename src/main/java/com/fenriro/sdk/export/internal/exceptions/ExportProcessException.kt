/*
 * Plain Exception type that carries only a required message and no cause.
 */
package com.fenriro.sdk.export.internal.exceptions

class ExportProcessException(msg: String) : Exception(msg)
