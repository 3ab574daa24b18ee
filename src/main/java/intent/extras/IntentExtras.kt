package intent.extras

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Get an extra that is a primitive type, falling back to Parcelable,
 * and then serialized itself, or throw IllegalArgumentException.
 */
fun <T> getExtra(intent: Intent, id: String, typeClass: KClass<*>): T? {
	// Lowercased simple names let primitive and boxed classes share a branch: Int::class gives
	// "int", Integer gives "integer".
	val typeName = typeClass.java.simpleName.lowercase(Locale.ROOT)
	return when {
		// An absent id returns null even for unsupported types. The defaults below apply only when
		// the stored value has another type.
		!intent.hasExtra(id) -> null
		typeName == "boolean" -> intent.getBooleanExtra(id, false)
		typeName == "byte" -> intent.getByteExtra(id, -1)
		typeName == "short" -> intent.getShortExtra(id, -1)
		typeName == "long" -> intent.getLongExtra(id, -1)
		typeName == "char" -> intent.getCharExtra(id, ' ')
		typeName == "int" || typeName == "integer" -> intent.getIntExtra(id, -1)
		typeName == "double" -> intent.getDoubleExtra(id, Double.NaN)
		typeName == "float" -> intent.getFloatExtra(id, Float.NaN)
		// Tested before Serializable, so a type that is both is read as Parcelable.
		Parcelable::class.java.isAssignableFrom(typeClass.java) ->
			intent.getParcelableExtra<Parcelable>(id) as Any

		Serializable::class.java.isAssignableFrom(typeClass.java) ->
			intent.getSerializableExtra(id) as Any

		else -> throw IllegalArgumentException()
	} as T?
}

/**
 * Put an extra that is a primitive type, falling back to Parcelable,
 * and then serialized itself, or throw IllegalArgumentException.
 */
fun <T> putExtra(intent: Intent, id: String, typeClass: KClass<*>, o: T) {
	val typeName = typeClass.java.simpleName.lowercase(Locale.ROOT)
	intent.putExtra(
		id,
		when {
			typeName == "boolean" -> o as Boolean?
			typeName == "byte" -> o as Byte?
			typeName == "short" -> o as Short?
			typeName == "long" -> o as Long?
			typeName == "char" -> o as Char?
			typeName == "int" || typeName == "integer" -> o as Int?
			typeName == "double" -> o as Double?
			typeName == "float" -> o as Float?
			Parcelable::class.java.isAssignableFrom(typeClass.java) -> {
				// This uses its own overload and returns early, because the closing Serializable
				// cast would fail on a Parcelable that is not Serializable.
				intent.putExtra(id, o as Parcelable?)
				return
			}

			Serializable::class.java.isAssignableFrom(typeClass.java) ->
				o as Serializable?

			else -> throw IllegalArgumentException()
		} as Serializable?
	)
}
