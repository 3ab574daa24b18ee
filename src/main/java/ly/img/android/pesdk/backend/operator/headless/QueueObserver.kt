package ly.img.android.pesdk.backend.operator.headless

/**
 * Holds the headless renderer queue it observes; the queue makes it once all its own fields are set.
 */
internal class QueueObserver(val queue: HeadlessRendererQueue)
