/*
 * Supplies an empty list of supported formats on every call.
 */
package app.camera.ui

import app.media.util.SupportedFormatsProvider

internal class EmptyStringProvider : SupportedFormatsProvider {

    override fun provide(): List<String> = emptyList()
}
