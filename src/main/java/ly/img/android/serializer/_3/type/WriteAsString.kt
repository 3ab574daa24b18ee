package ly.img.android.serializer._3.type

/** Marks a type that the file serializer writes as its string form (toString) and reads back from that string. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class WriteAsString
