/*
 * Suspends until the checkable thumbs holder has loaded its thumbnails.
 */
package com.fenriro.sdk.cameraui.ui

internal suspend fun CameraViewModel.prepareResourcesForBackground() {
    checkableThumbsHolder.loadThumbs()
}
