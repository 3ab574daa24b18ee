package com.fenriro.sdk.ve.data.aspect

import android.os.Parcelable
import com.fenriro.sdk.core.AspectRatio

/**
 * An aspect choice of the editor (EditorAspectSettings): the ratio it gives the video.
 */
interface AspectSettings : Parcelable {
    val aspectRatio: AspectRatio
}
