/*
 * Shows nine notification switches, each tied to one boolean attribute of NotificationsData. The
 * activity observes two LiveData values from NotificationSettingsViewModel: settings, filled once
 * at load, and updatedSettings, filled after each change request. Each observer and click listener
 * is built with this activity and the binding. updateSetting turns one toggle into a single-key
 * request to the view model, and bindSettings writes a NotificationsData back into every switch.
 */
package com.selrevel.refactor.selrevel.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import app.databinding.SwitchSettingsBinding
import app.settings.ui.CampsToggleListener
import app.settings.ui.CommentToggleListener
import app.settings.ui.DirectMessageToggleListener
import app.settings.ui.IxneNorToggleListener
import app.settings.ui.FollowerToggleListener
import app.settings.ui.LikeToggleListener
import app.settings.ui.LiveToggleListener
import app.settings.ui.LoveToggleListener
import app.settings.ui.NotificationsObserver
import app.settings.ui.NotificationsRefreshObserver
import app.settings.ui.SubscriberToggleListener
import com.selrevel.R
import com.selrevel.datasource.api.data.notifications.NotificationsData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingsActivity : Hilt_NotificationSettingsActivity() {
    /**
     * Obtained through viewModels(), so the same instance and its one-time load in init outlive
     * rotation and other configuration changes.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels()
    /**
     * Set first thing in onCreate; bindSettings and setSwitchState read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SwitchSettingsBinding

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings)
        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        // Both observers are tied to this activity's lifecycle, so they receive values only while
        // it is started and are removed when it is destroyed; after rotation they get the last
        // posted value again.
        viewModel.settings.observe(this, NotificationsRefreshObserver(this))
        viewModel.updatedSettings.observe(this, NotificationsObserver(this))

        // Each switch gets its own listener class, all built the same way from this activity and
        // the binding.
        binding.switchOne.setOnClickListener(
            CommentToggleListener(
                this,
                binding
            )
        )
        binding.switchSix.setOnClickListener(LikeToggleListener(this, binding))
        binding.switchEight.setOnClickListener(LoveToggleListener(this, binding))
        binding.switchSeven.setOnClickListener(LiveToggleListener(this, binding))
        binding.switchTwo.setOnClickListener(
            DirectMessageToggleListener(
                this,
                binding
            )
        )
        binding.switchFive.setOnClickListener(
            FollowerToggleListener(
                this,
                binding
            )
        )
        binding.switchNine.setOnClickListener(
            SubscriberToggleListener(
                this,
                binding
            )
        )
        binding.switchThree.setOnClickListener(
            IxneNorToggleListener(
                this,
                binding
            )
        )
        binding.switchFour.setOnClickListener(CampsToggleListener(this, binding))
    }

    /**
     * The switch-to-attribute pairing here must match the listener pairing in onCreate, for
     * example switchSix with the like setting in both places.
     */
    fun bindSettings(data: NotificationsData) {
        setSwitchState(binding.switchOne, data.attributes.isCommentEnabled)
        setSwitchState(binding.switchSix, data.attributes.isLikeEnabled)
        setSwitchState(binding.switchEight, data.attributes.isLoveEnabled)
        setSwitchState(binding.switchSeven, data.attributes.isLiveEnabled)
        setSwitchState(binding.switchTwo, data.attributes.isDirectMessageEnabled)
        setSwitchState(binding.switchFive, data.attributes.isFollowerEnabled)
        setSwitchState(binding.switchNine, data.attributes.isSubscriberEnabled)
        setSwitchState(binding.switchThree, data.attributes.isIxneNorEnabled)
        setSwitchState(binding.switchFour, data.attributes.isCampsEnabled)
    }

    /**
     * Sends one key per request, coded as an Int, for example updateSetting(true, "k") sends {"k":
     * 1} and false sends {"k": 0}.
     */
    fun updateSetting(value: Boolean, key: String) {
        val map = HashMap<String, Int>()
        val settingValue = if (value) 1 else 0
        map[key] = settingValue
        viewModel.updateNotificationSettings(map)
    }

    /**
     * Sets the checked state and dims the label when off, using color_grey_900 for on and
     * color_grey_700 for off.
     */
    private fun setSwitchState(switchCompat: SwitchCompat, isActive: Boolean) {
        switchCompat.isChecked = isActive
        switchCompat.setTextColor(
            if (isActive) resources.getColor(R.color.color_grey_900) else resources.getColor(
                R.color.color_grey_700
            )
        )
    }
}
