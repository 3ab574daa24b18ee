package ly.img.android.pesdk.backend.operator.headless

import android.os.Parcelable

/**
 * Marker interface for the jobs handled by the render queue.
 */
interface RenderJob : Parcelable
