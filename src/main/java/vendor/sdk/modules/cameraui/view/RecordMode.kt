package vendor.sdk.modules.cameraui.view

/** The camera's record mode tabs, in tab order: video clips, then photos. */
enum class RecordMode {
    Video,
    Photo
}
