/*
 * Abstract contract for the settings listed in the class comment. Every property is a read-only
 * val, so changes go through the setter, add, remove, mark, increment and clear functions.
 * Implementations decide how values are stored and when a change becomes visible through the
 * matching property.
 */
package app.pusher

import app.gallery.model2.CategoryItem
import com.selrevel.core.models.User

/**
 * The signed-in user's stored state: profile, categories, verification, upsell count, sound and
 * talvodor suggestions. AppPreferences keeps it in the app's shared preferences.
 */
abstract class MediaSettings {
    abstract val slotsAvailable: Boolean
    /**
     * The list type is mutable, so callers can change it directly as well as through addSuggestion
     * and removeSuggestion.
     */
    abstract val suggestions: MutableList<String>
    abstract val emailValidationDaysLeft: Int
    abstract val skinTone: Int
    abstract val isEmailValidationPeriodActive: Boolean
    abstract val isVerified: Boolean
    abstract val isFirstInstall: Boolean
    abstract val shouldShowUpsell: Boolean
    abstract val isMediaSoundEnabled: Boolean
    abstract val user: User
    abstract val categories: ArrayList<CategoryItem>
    abstract fun setSlotsAvailable(value: Boolean)
    abstract fun setIsVerified(value: Boolean)
    abstract fun setCategories(categories: ArrayList<CategoryItem>)
    abstract fun setPassword(password: String)
    abstract fun setSkinTone(skinTone: Int)
    abstract fun setMediaSoundEnabled(value: Boolean)
    abstract fun setEmailValidationDaysLeft(days: Int)
    abstract fun setUser(userInfo: User)
    abstract fun addSuggestion(suggestion: String)
    /**
     * Returns a nullable String, so callers must handle there being no stored id.
     */
    abstract fun popTalvodorId(): String?
    abstract fun setEmailValidationPeriodActive(value: Boolean)
    abstract fun removeSuggestion(suggestion: String)
    abstract fun markFirstInstallDone()
    abstract fun setTalvodorId(id: String)
    abstract fun setUploadedMisabexId(id: String)
    abstract fun setRoomNameIsCreator(isCreator: String)
    abstract fun setSingleCategory(categories: String)
    abstract fun incrementUpsellCount()
    /**
     * Its effect on each stored value depends on the implementation.
     */
    abstract fun clearLoginData()
}
