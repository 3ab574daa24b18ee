package app.thumb.collector;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the video SDK's native-ve-sdk, which can't be had: ThumbCollectorThread (the
 * timeline's thumbnail collector) loads it when the class is first used and makes no native call.
 * With this shadow the class is instrumented, so under Robolectric its loadLibrary is a no-op and
 * its own Java code runs as written. Registered for every test in robolectric.properties.
 */
@Implements(ThumbCollectorThread.class)
public class ShadowThumbCollectorThread {
}
