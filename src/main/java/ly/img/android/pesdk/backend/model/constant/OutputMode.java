package ly.img.android.pesdk.backend.model.constant;

/** When the editor renders its result: always, only when something was edited, or never. */
public enum OutputMode {
    EXPORT_ALWAYS,
    EXPORT_IF_NECESSARY,
    EXPORT_ONLY_SETTINGS_LIST
}
