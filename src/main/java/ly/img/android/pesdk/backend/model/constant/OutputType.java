package ly.img.android.pesdk.backend.model.constant;

/** Where a result is written: a temporary file, the uri given in the settings, or the gallery. */
public enum OutputType {
    TEMP,
    USER_URI,
    EXPORT_TO_GALLERY
}
