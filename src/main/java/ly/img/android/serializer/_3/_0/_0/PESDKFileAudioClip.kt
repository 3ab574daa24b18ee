/*
 * Describes one audio overlay clip entry: a fixed type tag plus its clip options.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

class PESDKFileAudioClip {
  @Required
  var type: String = "audioOverlay"

  @Required
  var options: PESDKFileAudioClipOptions = PESDKFileAudioClipOptions()
}
