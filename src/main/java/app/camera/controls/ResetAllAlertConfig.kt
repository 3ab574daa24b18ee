package app.camera.controls

import app.camera.listeners.reset.ResetAlertType
import com.selrevel.R

internal object ResetAllAlertConfig : ResetAlertType {
    /**
     * The title colour is a theme attribute rather than a colour resource, so it has to be
     * resolved through the theme.
     */
    override fun getTitleColorResId() = R.attr.alert_camera_reset_all
    override fun getDescriptionResId() = R.string.alert_reset_all_desc
    override fun getMessageResId() = R.string.alert_reset_all_message
    override fun getResetTextResId() = R.string.alert_reset_all_positive
    override fun getStartOverTextResId() = R.string.alert_reset_all_start_over
    override fun getCancelTextResId() = R.string.alert_reset_all_negative
}
