/*
 * Copies as many bytes as fit from the source's current position into the target, advancing only
 * the target's position.
 */
package app.render;

import java.nio.ByteBuffer;

public class ByteBufferCopier {
   public static void copyBuffer(ByteBuffer target, ByteBuffer source) {
      int remainingInTarget = target.remaining();
      if(source.hasArray()) {
         byte[] sourceArray = source.array();
         int arrayOffset = source.arrayOffset();
         target.put(sourceArray, arrayOffset + source.position(), Math.min(remainingInTarget, source.remaining()));
      } else {
         byte[] buffer = new byte[Math.min(source.remaining(), remainingInTarget)];
         // Reading through a duplicate leaves the source position unchanged, as the array path
         // also does.
         ByteBuffer duplicate = source.duplicate();
         duplicate.get(buffer);
         target.put(buffer);
      }

   }
}
