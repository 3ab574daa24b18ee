/*
 * Supplies the resource ids for the reset-all alert. The title colour is a theme attribute, and
 * strings cover the description, message, and the reset, start-over and cancel buttons.
 */
package app.camera.controls

import app.camera.listeners.reset.ResetAlertType
import com.selrevel.R

internal object ResetAllAlertConfig : ResetAlertType {
    override val titleColorResId = R.attr.alert_camera_reset_all
    override val descriptionResId = R.string.alert_reset_all_desc
    override val messageResId = R.string.alert_reset_all_message
    override val resetTextResId = R.string.alert_reset_all_positive
    override val startOverTextResId = R.string.alert_reset_all_start_over
    override val cancelTextResId = R.string.alert_reset_all_negative
}
