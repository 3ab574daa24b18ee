package unnamed

import ly.img.android.pesdk.backend.operator.headless.RenderJob

/** The headless renderer's list of jobs, read and rebuilt under its lock. */
class LockedJobList<T : RenderJob>(list: MutableList<T>) : LockedList<T>(list)
