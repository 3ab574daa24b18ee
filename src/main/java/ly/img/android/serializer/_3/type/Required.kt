package ly.img.android.serializer._3.type

/**
 * Marks a property of the serialized file format that must be present.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class Required
