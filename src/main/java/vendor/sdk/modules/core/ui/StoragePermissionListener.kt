package vendor.sdk.modules.core.ui

import app.ui.ext.ToggleListener

/** Told through onToggled whether the storage (media) permission was granted. */
interface StoragePermissionListener : ToggleListener
