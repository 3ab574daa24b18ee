/*
 * Adds two entries to the shared event-accessor map when the class loads:
 * RoxVideoCompositionOperation maps to VideoCompositionEventHandler, and AudioSourceMixPlayer maps
 * to $AudioSourceMixPlayer_EventAccessor.
 */
package app.events.accessor;

import app.video.composition.VideoCompositionEventHandler;

import java.util.HashMap;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.decoder.sound.$AudioSourceMixPlayer_EventAccessor;
import ly.img.android.pesdk.backend.decoder.sound.AudioSourceMixPlayer;
import ly.img.android.pesdk.backend.operator.rox.RoxVideoCompositionOperation;

public final class EventAccessorRegistry {

  /**
   * This is the same map object as $EventAccessorMap.accessorMap, so the puts below change that
   * shared map directly rather than a private copy.
   */
  public static final HashMap<Class<?>, Class<?>> accessors = $EventAccessorMap.accessorMap;

  static {
        accessors.size();
        accessors.put(RoxVideoCompositionOperation.class, VideoCompositionEventHandler.class);
        accessors.put(AudioSourceMixPlayer.class, $AudioSourceMixPlayer_EventAccessor.class);
  }
}
