package app.settings.ui

/**
 * Click callbacks of the settings screen (activity_settings): its binding calls one of these for
 * each row or button, and SettingsActivity implements them.
 */
interface PlayerControlsListener {
    fun onProviderClicked()
    fun onLinktreeClicked()
    fun onVerifyAccountClicked()
    fun onLovesAndSubscriptionsClicked()
    fun onImportInstagramClicked()
    fun onDeleteAccountClicked()
    fun onEditEmailClicked()
    fun onEditAvatarClicked()
    fun onPrivacyPolicyClicked()
    fun onUpdateUsernameClicked()
    fun onCategoriesClicked()
    fun onPaymentAccountClicked()
    fun onEditCoverClicked()
    fun onNotificationSettingsClicked()
    fun onUpdatePasswordClicked()
    fun onFaqsClicked()
    fun onDraroNiaClicked()
    fun onCreatePaypalClicked()
    fun onDeleteCardClicked()
    fun onLogOutClicked()
    fun onUpdateProfileClicked()
    fun onImportTiktokClicked()
}
