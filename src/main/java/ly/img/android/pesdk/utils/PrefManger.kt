package ly.img.android.pesdk.utils

import android.content.Context
import android.content.SharedPreferences
import app.core.AppContext

/**
 * Typed preferences of the editor's camera screen (HDR, flash mode, facing), kept in the app's
 * SharedPreferences under each property's key.
 */
class PrefManger<T>(private val preferences: SharedPreferences?) {

    enum class TYPE { BOOLEAN, ENUM }

    /** A preference with its key and default value. */
    interface Property {
        val pref: Config
    }

    /** A preference's key and default value; the type follows from the default. */
    class Config(@JvmField val key: String, @JvmField val defaultValue: Any) {
        @JvmField
        val type: TYPE = when (defaultValue) {
            is Boolean -> TYPE.BOOLEAN
            is Enum<*> -> TYPE.ENUM
            else -> throw IllegalArgumentException("Unsupported preference type: $key")
        }
    }

    /** The preferences given, or the app's camera preferences when none were. */
    val sharedPreferences: SharedPreferences
        get() = preferences ?: getPreferences()

    /** The stored value: a Boolean, or an enum constant's name; the default while nothing is stored. */
    fun get(config: Config): Any = when (config.type) {
        TYPE.BOOLEAN -> sharedPreferences.getBoolean(config.key, config.defaultValue as Boolean)
        TYPE.ENUM -> sharedPreferences.getString(config.key, (config.defaultValue as Enum<*>).name) ?: ""
    }

    companion object {
        const val NAME = "imgly_camera"

        @JvmStatic
        fun getPreferences(): SharedPreferences = AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }
}
