/*
 * Supplies a feature toggle whose isEnabled value is fixed to true.
 */
package app.editor.export

import app.media.util.FeatureToggle

class AlwaysEnabled : FeatureToggle {
    override val isEnabled: Boolean = true
}
