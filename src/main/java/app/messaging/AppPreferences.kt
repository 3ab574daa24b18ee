/*
 * Keeps the app's settings and session data in one private SharedPreferences file,
 * "selrevel_preferences". Getters read it again on each access, and setters open their own editor
 * and call apply(). The user, the categories and the suggestions are stored as Gson JSON strings
 * and parsed back through JsonParser, with an empty object or list when parsing gives null.
 * setUser also sends changed profile fields to the Appboy current user before storing them. The
 * event-bus overrides forward their arguments to one EventBusMediatorInterfaceImp that this
 * instance owns.
 */
package app.messaging

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import app.chat.listeners.JsonParser
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.pusher.MediaSettings
import app.gallery.model2.CategoryItem
import app.messaging.session.onSessionCleared
import com.appboy.Appboy
import com.selrevel.core.models.User
import com.selrevel.model.EmailVerificationResponse
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class AppPreferences (private val context: Context) : MediaSettings(), IxneNorEventBridge {

    /**
     * Nothing is cached here: each access fetches the preferences again, so reads see values that
     * an earlier apply() has already put in memory.
     */
    val prefs: SharedPreferences
        get() = context.getSharedPreferences(
            "selrevel_preferences",
            Context.MODE_PRIVATE
        )

    /**
     * Each call returns a new editor, so a value put on it is written only by that editor's own
     * apply() or commit().
     */
    fun getEditor(): SharedPreferences.Editor =
        context.getSharedPreferences(
            "selrevel_preferences",
            Context.MODE_PRIVATE
        ).edit()

    override val slotsAvailable: Boolean
        get() = prefs.getBoolean("slots_available", false)

    /**
     * The list is parsed fresh on every access, so changes made to it are lost unless it is
     * written back, as addSuggestion does.
     */
    override val suggestions: MutableList<String>
        get() = prefs.getString("talvodor_suggestions", null)?.let {
            val type = object : TypeToken<MutableList<String?>?>() {}.type
            JsonParser.fromJsonOfType<MutableList<String>>(
                it,
                type,
                "AndroidServiceManager.MutableList<String>.3"
            ) ?: mutableListOf()
        } ?: mutableListOf()

    override val emailValidationDaysLeft: Int
        get() = prefs.getInt("email_validation_days_left", 0)

    override val skinTone: Int
        get() = prefs.getInt("skin_tone", 0)

    override val isEmailValidationPeriodActive: Boolean
        get() = prefs.getBoolean("emailValidationPeriodActive", false)

    override val isVerified: Boolean
        get() = prefs.getBoolean("verified_user", false)

    /**
     * Reads true until markFirstInstallDone stores false.
     */
    override val isFirstInstall: Boolean
        get() = prefs.getBoolean("first_install", true)

    // The upsell is shown at most twice
    override val shouldShowUpsell: Boolean
        get() {
            // The count grows only through incrementUpsellCount: stored counts of 0 and 1 give
            // true, and 2 or more give false.
            val count = prefs.getInt("count_show_upsell", 0)
            return count < 2
        }

    override val isMediaSoundEnabled: Boolean
        get() = prefs.getBoolean("is_media_sound_enable", false)

    override val user: User
        get() {
            // When the key is absent or the parser gives null, a new default User() is returned
            // instead of null.
            val json = prefs.getString("user", "")
            return JsonParser.fromJson(json ?: "", User::class.java, "AndroidServiceManager.User()") ?: User()
        }

    override val categories: ArrayList<CategoryItem>
        get() {
            // An absent key gives "" to the parser, and a null result falls back to an empty list.
            val json = prefs.getString("user_categories", "")
            val type = object : TypeToken<ArrayList<CategoryItem>>() {}.type
            return JsonParser.fromJsonOfType<ArrayList<CategoryItem>>(
                json,
                type,
                "AndroidServiceManager.ArrayList<Categories>.2"
            ) ?: arrayListOf()
        }

    override fun setSlotsAvailable(value: Boolean) {
        val editor = getEditor()
        editor.putBoolean("slots_available", value)
        editor.apply()
    }

    /**
     * Writes "verified_user", the key that isVerified reads.
     */
    override fun setIsVerified(value: Boolean) {
        val editor = getEditor()
        editor.putBoolean("verified_user", value)
        editor.apply()
    }

    /**
     * Stored as the same Gson JSON that the categories getter parses back.
     */
    override fun setCategories(categories: ArrayList<CategoryItem>) {
        val items = Gson().toJson(categories)
        val editor = getEditor()
        editor.putString("user_categories", items)
        editor.apply()
    }

    override fun setPassword(password: String) {
        val editor = getEditor()
        editor.putString("login_pass", password)
        editor.apply()
    }

    override fun setSkinTone(skinTone: Int) {
        val editor = getEditor()
        editor.putInt("skin_tone", skinTone)
        editor.apply()
    }

    override fun setMediaSoundEnabled(value: Boolean) {
        val editor = getEditor()
        editor.putBoolean("is_media_sound_enable", value)
        editor.apply()
    }

    /** Whether the flicks' volume hint is still to be shown (cleared once it has faded out). */
    fun setVolumeHintVisible(visible: Boolean) {
        val editor = getEditor()
        editor.putBoolean("is_volume_hint_visible", visible)
        editor.apply()
    }

    override fun setEmailValidationDaysLeft(days: Int) {
        val editor = getEditor()
        editor.putInt("email_validation_days_left", days)
        editor.apply()
    }

    /**
     * Compares the incoming user with the one stored now, field by field, and sends only the
     * changed avatar, first name, last name or username to the Appboy current user, skipping that
     * step when there is no current user. It then stores "braze_id" and the user JSON through two
     * separate editors.
     */
    override fun setUser(userInfo: User) {
        val current = user

        if (!current.attributes.avatar.equals(userInfo.attributes.avatar)) {
            (Appboy.getInstance(context).currentUser)?.setAvatarImageUrl(userInfo.attributes.avatar)
        }

        if (!current.attributes.firstName.equals(userInfo.attributes.firstName)) {
            (Appboy.getInstance(context).currentUser)?.setFirstName(userInfo.attributes.firstName)
        }

        if (!current.attributes.lastName.equals(userInfo.attributes.lastName)) {
            (Appboy.getInstance(context).currentUser)?.setLastName(userInfo.attributes.lastName)
        }

        if (!current.attributes.userName.equals(userInfo.attributes.userName)) {
            (Appboy.getInstance(context).currentUser)?.setCustomUserAttribute(
                "username",
                userInfo.attributes.userName
            )
        }

        // The Appboy id is kept under its own key as well as inside the user JSON.
        val editor = getEditor()
        editor.putString("braze_id", userInfo.attributes.brazeId)
        editor.apply()

        val items = Gson().toJson(userInfo)
        val userEditor = getEditor()
        userEditor.putString("user", items)
        userEditor.apply()
    }

    /** The stored user's avatar becomes the one given (none for null), as an avatar change answers it. */
    fun updateAvatar(avatar: String?) {
        // The user getter parses a new object on each read, so setUser still compares against the
        // old stored avatar and forwards the change.
        val current = user
        current.attributes.avatar = avatar ?: ""
        setUser(current)
    }

    // Keeps at most ten suggestions, the most recent one last
    override fun addSuggestion(suggestion: String) {
        // Example: with ten stored items a to j, adding c drops a for size, then removes the older
        // c and appends c, which leaves nine items; adding a new k drops a and leaves ten.
        val items = suggestions
        if (items.size == 10) {
            items.removeAt(0)
        }
        if (items.contains(suggestion)) {
            items.remove(suggestion)
        }
        items.add(suggestion)
        val editor = getEditor()
        editor.putString("talvodor_suggestions", Gson().toJson(items))
        editor.apply()
    }

    // Returns the stored talvodor id and removes it
    override fun popTalvodorId(): String? {
        // commit() writes the removal at once, so a second call right after gets null.
        val value = prefs.getString("talvodor_id", null)
        val editor = getEditor()
        editor.remove("talvodor_id")
        editor.commit()
        return value
    }

    override fun setEmailValidationPeriodActive(value: Boolean) {
        val editor = getEditor()
        editor.putBoolean("emailValidationPeriodActive", value)
        editor.apply()
    }

    override fun removeSuggestion(suggestion: String) {
        // With no stored list, nothing is written; otherwise the first match is removed and the
        // list is written back even when the suggestion was not in it.
        val json = prefs.getString("talvodor_suggestions", null)
        if (json != null) {
            val type = object : TypeToken<MutableList<String?>?>() {}.type
            val items = JsonParser.fromJsonOfType<MutableList<String>>(
                json,
                type,
                "AndroidServiceManager.MutableList<String>.1"
            ) ?: mutableListOf()
            items.remove(suggestion)
            val suggestions = Gson().toJson(items)
            val editor = getEditor()
            editor.putString("talvodor_suggestions", suggestions)
            editor.apply()
        }
    }

    /** Whether the user may make custom posts; the main feed then offers the Plus prompt. */
    fun isCustomPostsAllowed(): Boolean = prefs.getBoolean("custom_posts_allowed", false)

    /** True once the user turned the Plus prompt off; it wins over allowed custom posts. */
    fun isPlusPromptDisabled(): Boolean = prefs.getBoolean("plus_prompt_disabled", false)

    /** Subscribing in place (SubscribeDialog) instead of opening SubscribeToUserActivity. */
    fun isInAppPurchaseEnabled(): Boolean = prefs.getBoolean("in_app_purchase_enabled", false)

    /** True once sign-in finished; the splash and the login screen set it. */
    val isLoggedIn: Boolean
        get() = prefs.getBoolean("logged_in", false)

    fun setLoggedIn(value: Boolean) {
        val editor = getEditor()
        editor.putBoolean("logged_in", value)
        editor.apply()
    }

    /** The session's sign-in e-mail (cleared with the login data); sign-up stores the new account's here. */
    fun saveEmail(email: String) {
        val editor = getEditor()
        editor.putString("login_email", email)
        editor.apply()
    }

    fun setEmailVerified(value: Boolean) {
        val editor = getEditor()
        editor.putBoolean("email_verified", value)
        editor.apply()
    }

    /** Set when the terms are accepted or the e-mail is verified, cleared when the terms are refused. */
    fun setCommentsEnabled(value: Boolean) {
        val editor = getEditor()
        editor.putBoolean("comments_enabled", value)
        editor.apply()
    }

    /** The e-mail check's answer: whether it is verified and how many days are left to verify it. */
    fun setUserInfo(info: EmailVerificationResponse?) {
        // A null response leaves the stored verification values as they are.
        if (info == null) return
        setEmailVerified(info.isVerified)
        setEmailValidationDaysLeft(info.daysToValidateEmail)
    }

    /**
     * Compares against the value that setPassword last stored.
     */
    fun matchesPassword(password: String): Boolean =
        prefs.getString("login_pass", "")!! == password

    override fun markFirstInstallDone() {
        val editor = getEditor()
        editor.putBoolean("first_install", false)
        editor.apply()
    }

    override fun setTalvodorId(id: String) {
        val editor = getEditor()
        editor.putString("talvodor_id", id)
        editor.apply()
    }

    override fun setUploadedMisabexId(id: String) {
        val editor = getEditor()
        editor.putString("uploaded_misabex_id", id)
        editor.apply()
    }

    override fun setRoomNameIsCreator(isCreator: String) {
        val editor = getEditor()
        editor.putString("room_name_is_creator", isCreator)
        editor.apply()
    }

    override fun setSingleCategory(categories: String) {
        val editor = getEditor()
        editor.putString("user_categories_single", categories)
        editor.apply()
    }

    /**
     * Adds one to the stored count, counting from 0 when the key is absent; shouldShowUpsell reads
     * the result.
     */
    override fun incrementUpsellCount() {
        val editor = getEditor()
        editor.putInt("count_show_upsell", prefs.getInt("count_show_upsell", 0) + 1)
        editor.apply()
    }

    /**
     * Overwrites these keys with empty strings instead of removing them, and leaves "user" and
     * "logged_in" untouched. onSessionCleared runs after the apply() has been queued.
     */
    override fun clearLoginData() {
        val editor = getEditor()
        editor.putString("login_email", "")
        editor.putString("login_pass", "")
        editor.putString("user_profile", "")
        editor.putString("user_services", "")
        editor.putString("user_id", "")
        editor.putString("user_categories", "")
        editor.putBoolean("actual_invite_friends_view_state", true)
        editor.apply()
        onSessionCleared()
    }

    /**
     * One bus per AppPreferences instance; the three overrides below pass their arguments through
     * unchanged.
     */
    private val eventBus = EventBusMediatorInterfaceImp()
    override fun postDvEventGhostOut(
        wasClosed: Boolean,
        isCamp: Boolean,
        wasRemoved: Boolean
    ) = eventBus.postDvEventGhostOut(
        wasClosed,
        isCamp,
        wasRemoved
    )

    override fun postDvServicePingReturnToRoom(
        isClearTop: Boolean,
        isCamp: Boolean
    ) = eventBus.postDvServicePingReturnToRoom(
        isClearTop,
        isCamp
    )

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        ixneNorTogetherPulse: Boolean
    ) = eventBus.registerLifecycleOwnerEventBus(
        owner,
        callbacksInterface,
        ixneNorTogetherPulse
    )
}
