package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/** Glide loads of avatars, thumbnails and banner images, and the small checks that go with them. */
object ImageLoader {
    private const val MUTED_ALPHA = 0.5f

    private val avatarOptions = RequestOptions.circleCropTransform()
        .placeholder(R.drawable.ic_placeholder_profile)
        .error(R.drawable.ic_placeholder_profile)

    @JvmStatic
    fun loadAvatar(view: ImageView, requestManager: RequestManager, url: String?) {
        view.alpha = 1f
        view.isSelected = false
        requestManager.load(url).apply(avatarOptions).into(view)
    }

    @JvmStatic
    fun loadAvatar(view: ImageView, context: Context, url: String?) =
        loadAvatar(view, Glide.with(context), url)

    /** A muted speaker's avatar is shown dimmed. */
    @JvmStatic
    fun loadMutedAvatar(view: ImageView, requestManager: RequestManager, url: String?) {
        view.isSelected = false
        requestManager.load(url).apply(avatarOptions).into(view)
        view.alpha = MUTED_ALPHA
    }

    /** A selected avatar is shown marked as chosen. */
    @JvmStatic
    fun loadSelectedAvatar(view: ImageView, requestManager: RequestManager, url: String?) {
        loadAvatar(view, requestManager, url)
        view.isSelected = true
    }

    @JvmStatic
    fun loadUserImage(view: ImageView, context: Context, url: String?) = loadAvatar(view, context, url)

    @JvmStatic
    fun loadInto(view: ImageView, context: Context, url: String?) = loadAvatar(view, context, url)

    /** Shows placeholder until the image at url is loaded, and when it can't be. */
    @JvmStatic
    fun load(view: ImageView, context: Context, url: String?, placeholder: Drawable?) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    fun setIconImage(view: ImageView, context: Context, url: String?) {
        Glide.with(context).load(url).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, context: Context, url: String?) {
        Glide.with(context).load(url).apply(avatarOptions).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, onClick: (() -> Unit)?) {
        Glide.with(view).load(url).into(view)
        view.setOnClickListener(onClick?.let { click -> View.OnClickListener { click() } })
    }

    @JvmStatic
    fun loadThumbnail(view: ImageView, context: Context, url: String?) {
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.bg_image_placeholder).into(view)
    }

    @JvmStatic
    fun isUrl(link: String?): Boolean =
        link != null && (link.startsWith("http://") || link.startsWith("https://"))

    @JvmStatic
    fun containsUser(users: List<AgoraUser>, uid: Int): Boolean = users.any { it.id == uid }

    /** Runs the action on the user with this id in the list, when there is one. */
    fun findUserById(users: List<AgoraUser>, uid: Int, action: (AgoraUser) -> Unit) {
        users.firstOrNull { it.id == uid }?.let(action)
    }

    /** Marks the room's user with this id (on the stage or in the audience) as speaking. */
    fun markSpeaking(room: Room, uid: Int) {
        (room.stage_users + room.audience_users).firstOrNull { it.id == uid }?.isSpeaking = true
    }
}
