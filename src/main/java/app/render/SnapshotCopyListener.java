/*
 * Finishes one PixelCopy capture. On success it draws some activity windows and the highlight
 * rectangles onto the captured bitmap's canvas, lets the capturer render and receive the bitmap,
 * and stores it in the snapshot cache, rotated 90 degrees when rotation is required. On failure it
 * only logs an event. Either way it counts down the capturer's latch so a waiting capture can
 * continue.
 */
package app.render;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.PixelCopy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.sdk.internal.util.SdkUtils;

public final class SnapshotCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
   public final float scale;
   public final int index;
   public final SnapshotCapturer.Config config;
   public final ViewSnapshotter drawer;
   public final Bitmap bitmap;
   public final ArrayList highlightRects;
   public final Canvas canvas;
   public final SnapshotCapturer capturer;
   public final String tag;

   @Override
   public final void onPixelCopyFinished(int copyResult) {
      SnapshotCapturer this_capturer = this.capturer;
      ViewSnapshotter this_drawer = this.drawer;
      Bitmap bitmap2 = this.bitmap;
      Canvas canvas2 = this.canvas;
      ArrayList arrayList = this.highlightRects;
      int this_index = this.index;
      float this_scale = this.scale;
      SnapshotCapturer.Config this_config = this.config;
      // Fails fast with a NullPointerException before any drawing if no capturer was given.
      Objects.requireNonNull(this_capturer);
      // 0 is PixelCopy.SUCCESS; any other result skips drawing and caching.
      if(copyResult == 0) {
         // A read-only view over the registry's current view maps, passed to renderSnapshot.
         List viewCoordinateMap = Collections.unmodifiableList(ViewRegistry.getInstance().tracker.viewMaps);
         Activity activity = (Activity) MathUtil.getCurrentActivity();
         WindowLister windowLister = this_drawer.owner;
         List windows;
         try {
            // If listing windows throws, an empty list is used and window drawing is skipped.
            windows = windowLister.listWindows(activity);
         } catch (Exception e) {
            e.getMessage();
            windows = new ArrayList<>();
         }

         if(!windows.isEmpty()) {
            WindowInfo windowInfo = null;
            try {
               for(Iterator windowInfoIterator = windows.iterator(); windowInfoIterator.hasNext(); ) {
                  WindowInfo window = (WindowInfo) windowInfoIterator.next();
                  // Only windows whose layout type is 2 are drawn, in list order, and the last of
                  // them is remembered.
                  if(window.layoutParams.type != 2) {
                     continue;
                  }
                  this_drawer.drawViewOnto(canvas2, window);
                  windowInfo = window;
               }

               // dim everything behind the last such window, then draw it again on top
               if(windowInfo != null) {
                  float dimAmount = windowInfo.layoutParams.dimAmount;
                  // dimAmount becomes the alpha of a black overlay, e.g. 0.6 gives 153.
                  canvas2.drawColor(Color.argb((int)(dimAmount * 255.0F), 0, 0, 0));
                  this_drawer.drawViewOnto(canvas2, windowInfo);
               }
            } catch (Exception e) {
               e.getMessage();
            }
         }

         if(!arrayList.isEmpty()) {
            Paint paint = new Paint();
            // -65536 is opaque red; with FILL style the rectangles are solid and the stroke width
            // has no effect.
            paint.setColor(-65536);
            paint.setStrokeWidth(3.0F);
            paint.setStyle(Paint.Style.FILL);

            RectF rectangle;
            // The loop's update clause draws each rectangle right after it is read.
            for(Iterator iterator = arrayList.iterator(); iterator.hasNext(); canvas2.drawRect(rectangle, paint)) {
               rectangle = (RectF)iterator.next();
            }
         }

         this_capturer.renderSnapshot(this_index, bitmap2, this_scale, this_config, canvas2, viewCoordinateMap);
         this_capturer.onBitmapReady(bitmap2);
         // Unrotated bitmaps set lastBitmap and join the list directly; a rotated copy is added
         // through addBitmap.
         if(!SdkUtils.shouldRotate()) {
            SnapshotCache sbca = SnapshotCache.getInstance();
            sbca.lastBitmap = bitmap2;
            sbca.bitmaps.add(bitmap2);
         } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0F);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
            SnapshotCache cache = SnapshotCache.getInstance();
            cache.addBitmap(rotatedBitmap);
         }
      } else {
         HashMap tempMap = new HashMap();
         tempMap.put("actual_reason", "PixelCopy could not create a snapshot for this activity.");
         SdkUtils.logEvent("[ #event# ]", tempMap);
      }

      // Reached on both branches, so the thread waiting on the capture is released even when the
      // copy failed.
      this_capturer.captureLatch.countDown();
   }

   public SnapshotCopyListener(SnapshotCapturer capturer, ViewSnapshotter drawer, Bitmap bitmap, Canvas canvas, ArrayList highlightRects, int index, float scale, SnapshotCapturer.Config config, String tag) {
      this.capturer = capturer;
      this.drawer = drawer;
      this.bitmap = bitmap;
      this.canvas = canvas;
      this.highlightRects = highlightRects;
      this.index = index;
      this.scale = scale;
      this.config = config;
      this.tag = tag;
   }
}
