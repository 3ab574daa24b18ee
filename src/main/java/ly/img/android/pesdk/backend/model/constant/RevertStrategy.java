package ly.img.android.pesdk.backend.model.constant;

/** How a settings value is saved and restored when the user reverts an edit. */
public enum RevertStrategy {
    NONE,
    PRIMITIVE,
    CLONE_REVERT,
    REVERTIBLE_INTERFACE,
    SETTINGS_LIST_REVERT
}
