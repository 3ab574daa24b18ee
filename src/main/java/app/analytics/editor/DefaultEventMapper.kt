/*
 * Concrete export event mapper that adds nothing to the inherited conversion.
 */
package app.analytics.editor

import app.editor.export.aspect.AspectSettingsSource

internal class DefaultEventMapper(
	aspectsProvider: AspectSettingsSource
) : ExportEventMapper(aspectsProvider)
