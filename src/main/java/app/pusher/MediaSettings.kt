package app.pusher

import app.gallery.model2.CategoryItem
import com.selrevel.core.models.User

/**
 * Implementations supply storage for session, profile and upload state; isLoggedIn and maxDuration
 * are read-only here.
 */
abstract class MediaSettings {
    abstract var token: String
    abstract var isCommentsEnabled: Boolean
    abstract var maxCount: Int
    abstract var isUploading: Boolean
    abstract var isPremium: Boolean
    abstract var isVerified: Boolean
    abstract var user: User
    abstract var categories: java.util.ArrayList<CategoryItem>?
    abstract fun getTags(): List<String>
    abstract val isLoggedIn: Boolean
    abstract val maxDuration: Int
    abstract fun setName(value: String)
    abstract fun setEmail(value: String)
    abstract fun setAvatarUrl(value: String)
    abstract fun setBio(value: String)
    abstract fun setLocation(value: String)
    abstract fun setTitle(value: String)
    abstract fun hasPendingUpload(): Boolean
    abstract fun cancelUpload()
    abstract fun setProgress(value: Int)
    abstract fun resetSettings()
    abstract fun logout()
}
