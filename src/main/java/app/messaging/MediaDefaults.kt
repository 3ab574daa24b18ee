/*
 * Holds one shared default MediaStandardizationModel that any code may replace.
 */
package app.messaging

import com.selrevel.core.models.MediaStandardizationModel

object MediaDefaults {
	public var defaultMedia: MediaStandardizationModel =
		MediaStandardizationModel()
}
