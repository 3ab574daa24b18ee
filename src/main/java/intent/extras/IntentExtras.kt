package intent.extras

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Typed intent extras for the editor's results: parcelable values (uris, settings lists) and
 * serializable ones (enums such as the status and the product).
 */
object IntentExtras {

    @JvmStatic
    fun <T : Any> putExtra(intent: Intent, key: String, type: KClass<T>, value: T?) {
        when (value) {
            null -> intent.removeExtra(key)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("No intent extra for ${type.java.name}")
        }
    }

    @JvmStatic
    fun <T : Any> getExtra(intent: Intent, key: String, type: KClass<T>): T? {
        val value: Any? = if (Parcelable::class.java.isAssignableFrom(type.java)) {
            intent.getParcelableExtra(key, Parcelable::class.java)
        } else {
            intent.getSerializableExtra(key, Serializable::class.java)
        }
        return type.javaObjectType.cast(value)
    }
}
