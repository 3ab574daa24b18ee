/*
 * Declares an empty class with no members or behavior.
 */
package app.video.capture

class CaptureModule
