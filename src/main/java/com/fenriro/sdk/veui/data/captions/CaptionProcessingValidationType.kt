/*
 * Three validation outcomes for caption processing.
 */
package com.fenriro.sdk.veui.data.captions

internal enum class CaptionProcessingValidationType {
	AVAILABLE,
	NO_SPEECH,
	NOT_AVAILABLE,
}
