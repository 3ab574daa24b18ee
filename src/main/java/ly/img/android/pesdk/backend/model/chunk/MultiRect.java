/*
 * Pooled float rectangle that can carry optional constraints: a fixed aspect ratio, a minimum side
 * length and a limit rect. Instances come from the shared POOL through the obtain factories and go
 * back to it through recycle2, unless they are marked permanent. Each overridden RectF mutator
 * performs the base change first and then calls applyConstraints. That method computes a corrected
 * width and height and hands them to setSizeWithEdge, which resizes around an anchor edge or the
 * center and places the result with setPositionClamped. setPositionClamped moves through
 * RectF.offsetTo directly, so enforcing the constraints does not call applyConstraints again.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.audio.pcm.MathKt;
import app.lazy.list.pool.ObjectPool;
import app.lazy.list.pool.PoolItem;
import app.lazy.list.pool.RecyclableMark;
import app.lazy.list.pool.Resettable;
import app.media.util2.TimeUtils2;

import java.util.Objects;

import ly.img.android.pesdk.backend.model.constant.RectEdge;

public class MultiRect extends RectF implements PoolItem, Resettable {
  /**
   * POOL of rects
   */
  public static final ObjectPool<MultiRect> POOL = new ObjectPool<>(1000, MultiRect::new);

  /**
   * create MultiRect and copy values from parcel to it
   */
  public static final Parcelable.Creator<MultiRect> CREATOR = new Parcelable.Creator<MultiRect>() {
    @Override
    public MultiRect createFromParcel(Parcel source) {
      // A fresh rect has all constraints at their defaults, so the applyConstraints call inside
      // readFromParcel returns without touching the four coordinates read; constraint fields are
      // not part of the parcel.
      MultiRect multiRect = new MultiRect();
      multiRect.readFromParcel(source);
      return multiRect;
    }

    @Override
    public MultiRect[] newArray(int size) {
      return new MultiRect[size];
    }
  };
  /**
   * When true, recycle2 logs an error and returns instead of releasing the rect; reset clears it.
   */
  public boolean permanent = false;
  public RectF limitRect = new RectF();
  /**
   * Defaults to the smallest positive float and is read only while minSizeEnabled is true.
   */
  public float minSize = Float.MIN_VALUE;
  public boolean minSizeEnabled = false;
  /**
   * Gates the reads of limitRect in the limited setters, offset, setPositionClamped and
   * applyConstraints, so reset can leave limitRect's values in place.
   */
  public boolean limited = false;
  /**
   * Null means the aspect is free; otherwise applyConstraints trims width or height until
   * width/height equals this value.
   */
  public Double aspectRatio = null;
  /**
   * Set by recycle2 before release, so a second recycle2 is logged instead of releasing the same
   * object twice.
   */
  public volatile boolean recycled = false;
  public PoolItem parent = null;

  public static MultiRect obtainEmpty() {
    return obtainFromFloats(0, 0, 0, 0);
  }

  public static MultiRect obtainFromInts(int left, int top, int right, int bottom) {
    return obtainFromFloats(left, top, right, bottom);
  }

  public static MultiRect obtainFromFloats(float left, float top, float right, float bottom) {
    MultiRect rect = obtain();
    rect.set(left, top, right, bottom);
    return rect;
  }

  public static MultiRect obtainFromRect(Rect rect) {
    MultiRect multiRect = obtain();
    multiRect.set(rect);
    return multiRect;
  }

  public static MultiRect obtainFromRectF(RectF rectF) {
    MultiRect multiRect = obtain();
    multiRect.set(rectF);
    return multiRect;
  }

  /**
   * Get a rect from the pool and fit the source size centered inside the destination size.
   */
  public static MultiRect obtainFitRect(double sourceWidth, double sourceHeight,
                                        double destinationWidth, double destinationHeight) {
    MultiRect rect = obtain();
    fitInto(rect, sourceWidth, sourceHeight, destinationWidth, destinationHeight, true);
    return rect;
  }

  /**
   * Get a rect from the pool and set it.
   *
   * @param recyclableMark Pool mark
   * @param left           left side of the ractangle
   * @param top            top side of the rectangle
   * @param right          right side of the rectangle
   * @param bottom         bottom side of the rectangle
   * @return a useable rect
   */
  public static MultiRect obtainFromPoolWithInts(RecyclableMark recyclableMark, int left, int top,
                                                 int right, int bottom) {
    MultiRect multiRect = obtain(recyclableMark);
    multiRect.set(left, top, right, bottom);
    return multiRect;
  }

  public static MultiRect obtainCopyFromPool(RecyclableMark recyclableMark, MultiRect copyFrom) {
    MultiRect multiRect = obtain(recyclableMark);
    multiRect.copyFrom(copyFrom);
    return multiRect;
  }

  public static MultiRect obtainCopy(MultiRect copyFrom) {
    MultiRect multiRect = obtain();
    multiRect.copyFrom(copyFrom);
    return multiRect;
  }

  public static MultiRect obtain(RecyclableMark recyclableMark) {
    return POOL.obtain(recyclableMark);
  }

  public static MultiRect obtain() {
    return POOL.acquire();
  }


  public MultiRect() {

  }

  /**
   * Floors left/top and ceils right/bottom, so the rect can only grow to whole units: (1.2, 3.7,
   * 5.1, 8.0) becomes (1, 3, 6, 8). It goes through set and therefore through the constraints.
   */
  public void roundToIntegers() {
    set((int) Math.floor(left), (int) Math.floor(top),
        (int) Math.ceil(right), (int) Math.ceil(bottom));
  }

  /**
   * Scale this rectangle around it's center.
   *
   * @param scale factor.
   * @return returns this object
   */
  public MultiRect scaleAroundCenter(float scale) {
    // The half sizes are scaled and laid back around the unchanged center: (0,0,100,50) with scale
    // 2 has center (50,25) and becomes (-50,-25,150,75) before constraints.
    float scaledHalfWidth = width() / 2f * scale;
    float scaledHalfHeight = height() / 2f * scale;
    float centerX = centerX();
    float centerY = centerY();
    top = centerY - scaledHalfHeight;
    left = centerX - scaledHalfWidth;
    right = centerX + scaledHalfWidth;
    bottom = centerY + scaledHalfHeight;
    applyConstraints(null);
    applyConstraints(null);
    return this;
  }

  /**
   * Multiplies the raw coordinates, so scaling is about the origin, not the center: (10,10,20,20)
   * with 2 becomes (20,20,40,40).
   */
  public void scale(float scale) {
    top *= scale;
    left *= scale;
    right *= scale;
    bottom *= scale;
    applyConstraints(null);
  }

  /**
   * Moves every side outward by the same amount (a negative value shrinks the rect), then
   * re-applies the constraints.
   */
  public MultiRect expand(float expandXY) {
    top -= expandXY;
    left -= expandXY;
    right += expandXY;
    bottom += expandXY;
    applyConstraints(null);
    return this;
  }

  public MultiRect expand(float expandX, float expandY) {
    top -= expandY;
    left -= expandX;
    right += expandX;
    bottom += expandY;
    applyConstraints(null);
    return this;
  }

  /**
   * Here the first argument moves only the left side; top, right and bottom each take their own
   * amount.
   */
  public MultiRect expand(float expandX, float expandTop, float expandRight,
                          float expandBottom) {
    top -= expandTop;
    left -= expandX;
    right += expandRight;
    bottom += expandBottom;
    applyConstraints(null);
    return this;
  }

  /**
   * Swaps top and bottom through set, so a rect with top < bottom ends with a negative height().
   */
  public void flipVertically() {
    set(left, bottom, right, top);
  }

  /**
   * Returns 0 instead of dividing when either side is zero; a 200x100 rect gives 2.0.
   */
  public double getCurrentAspectRatio() {
    if (width() != 0 && height() != 0) {
      return (double) width() / height();
    }
    return 0;
  }

  /**
   * Prefers the fixed constraint ratio over the measured one.
   */
  public double getAspectRatio() {
    return aspectRatio != null ? aspectRatio.doubleValue() : getCurrentAspectRatio();
  }

  /**
   * Builds a rect of the requested width/height ratio around the current center, starting from the
   * shorter side. For a 100x60 rect with ratio 2, minSide 60 gives half sizes of 30, the half
   * width becomes 60, and the result is 120x60. Ratio 0.5 instead gives 60x120.
   */
  public void setCenteredRatio(double ratio) {
    double minSide = Math.min(width(), height());

    double centerX = centerX();
    double centerY = centerY();

    double width = minSide / 2.0;
    double height = minSide / 2.0;

    if (ratio > 1) {
      width *= ratio;
    } else {
      height /= ratio;
    }

    set(
        (float) (centerX - width),
        (float) (centerY - height),
        (float) (centerX + width),
        (float) (centerY + height)
    );
  }

  public float[] getEdgeCoordinates(RectEdge edge) {
    return new float[]{edge.getX(this), edge.getY(this)};
  }

  /**
   * Write all corner coordinates into an array. If flip is set, point y values will be exchanged
   * top -&gt; bottom, bottom -&gt; top. This is equivalent to a vertical flip.
   *
   * @param pointArray the coordinates will be written in
   * @param flip       the points vertically
   * @return this rect
   */
  public MultiRect fillCorners(float[] pointArray, boolean flip) {
    // Point order before flipping is left-top, left-bottom, right-top, right-bottom; the array
    // needs at least 8 slots.
    pointArray[0] = left;
    pointArray[1] = flip ? bottom : top;
    pointArray[2] = left;
    pointArray[3] = flip ? top : bottom;
    pointArray[4] = right;
    pointArray[5] = flip ? bottom : top;
    pointArray[6] = right;
    pointArray[7] = flip ? top : bottom;
    return this;
  }

  /**
   * Moves only the coordinates tied to the edge's ordinal: 0 sets left and top, 1 top, 2 left, 3
   * right, 4 bottom, 5 right and top, 6 right and bottom, 7 left and bottom; any other ordinal
   * changes nothing.
   */
  public MultiRect setEdgePoint(RectEdge edge, float x, float y) {
    // cases are RectEdge ordinals
    switch (edge.ordinal()) {
      case 0:
        left = x;
        top = y;
        break;
      case 1:
        top = y;
        break;
      case 2:
        left = x;
        break;
      case 3:
        right = x;
        break;
      case 4:
        bottom = y;
        break;
      case 5:
        right = x;
        top = y;
        break;
      case 6:
        right = x;
        bottom = y;
        break;
      case 7:
        left = x;
        bottom = y;
        break;
      default:
        break;
    }
    // Constraints are anchored at edge.getOpposite() rather than at the center, so any size
    // correction is positioned relative to that edge instead of the one just moved.
    applyConstraints(edge.getOpposite());

    return this;
  }

  public MultiRect setEdgePoint(RectEdge edge, float[] xy) {
    return setEdgePoint(edge, xy[0], xy[1]);
  }

  /**
   * Reads the anchor point from the edge, or the center when edge is null, before the rect is
   * reset to (0,0,width,height); after the reset the old position is gone.
   */
  public final void setSizeWithEdge(RectEdge edge, float width, float height) {
    float x = edge != null ? edge.getX(this) : centerX();
    float y = edge != null ? edge.getY(this) : centerY();

    left = 0;
    top = 0;
    right = width;
    bottom = height;

    // offsetX/offsetY start as the full new size, and each case subtracts part of it from the
    // anchor to get the new left/top. Ordinal 0 uses the anchor as is, 1 subtracts half the width,
    // 2 half the height, 3 the full width and half the height, 4 half the width and the full
    // height, 5 the width, 6 both sizes, 7 the height. For example, ordinal 6 with anchor (100,80)
    // and size 40x20 gives left/top (60,60).
    float offsetX = width();
    float offsetY = height();

    if (edge == null) {
      moveCenterTo(x, y);
    } else {
      // cases are RectEdge ordinals
      switch (edge.ordinal()) {
        case 0:
          break;
        case 1:
          offsetX /= 2f;
          x -= offsetX;
          break;
        case 3:
          x -= offsetX;
          // fall through
        case 2:
          offsetY /= 2f;
          y -= offsetY;
          break;
        case 4:
          offsetX /= 2f;
          // fall through
        case 6:
          x -= offsetX;
          y -= offsetY;
          break;
        case 5:
          x -= offsetX;
          break;
        case 7:
          y -= offsetY;
          break;
        default:
          // Any ordinal outside 0..7 ends here and throws.
          throw new RuntimeException("Edge: " + edge.name() + " not supported by iSetEdgeOffset()");
      }
      // Clamping can shift the rect away from the anchor when it would otherwise cross the limit
      // rect.
      setPositionClamped(x, y);
    }
  }

  public void setHeight(float height) {
    bottom = top + height;
    applyConstraints(RectEdge.TOP_LEFT);
  }

  /**
   * Unlike moveCenterTo, this re-applies the size constraints after the clamped move.
   */
  public MultiRect setCenter(float x, float y) {
    moveCenterTo(x, y);
    applyConstraints(null);
    return this;
  }

  /**
   * The four limited setters clamp one side to limitRect while limited is set and run no
   * constraints, so aspect ratio and minimum size are not enforced by them.
   */
  public MultiRect setTopLimited(float top) {
    this.top = this.limited ? Math.max(top, limitRect.top) : top;
    return this;
  }

  public MultiRect setLeftLimited(float left) {
    this.left = this.limited ? Math.max(left, limitRect.left) : left;
    return this;
  }

  public MultiRect setRightLimited(float right) {
    this.right = this.limited ? Math.min(right, limitRect.right) : right;
    return this;
  }

  public MultiRect setBottomLimited(float bottom) {
    this.bottom = this.limited ? Math.min(bottom, limitRect.bottom) : bottom;
    return this;
  }

  /**
   * Copies the bounds into this rect's own limitRect instead of keeping the caller's object, then
   * resizes and repositions to fit.
   */
  public MultiRect setLimitRect(RectF limitRect) {
    limited = true;
    if (limited) {
      this.limitRect.set(limitRect);
    }
    applyConstraints(null);
    return this;
  }

  /**
   * Enabling the minimum size grows a smaller rect right away.
   */
  public MultiRect setMinSize(float minSize) {
    this.minSize = minSize;
    this.minSizeEnabled = true;
    applyConstraints(null);
    return this;
  }

  /**
   * Computes a corrected size and passes it to setSizeWithEdge anchored at formEdge, or at the
   * center when formEdge is null. A NaN or infinite coordinate aborts without any change, and with
   * no constraint active the method returns before touching the rect.
   */
  public final void applyConstraints(RectEdge formEdge) {
    if (!isFiniteValue(top) || !isFiniteValue(left) || !isFiniteValue(right) || !isFiniteValue(bottom)) {
      return;
    }
    double finalWidth;
    double finalHeight;
    // With a fixed ratio the steps run in order: trim, grow to the minimum, fit to the limit, so
    // the limit wins over minSize. Ratio 2 on a 100x100 rect trims the height to 50, minSize 60
    // grows it to 120x60, and a 110x200 limit (ratio 0.55) then fits the width to 110, giving
    // 110x55.
    if (aspectRatio != null) {

      double currentWidth = width();
      double currentHeight = height();
      double currentAspectRatio = currentWidth / currentHeight;

      if (aspectRatio > currentAspectRatio) {
        // Fix height
        currentHeight = currentWidth / aspectRatio;
      } else if (aspectRatio < currentAspectRatio) {
        // Fix width
        currentWidth = currentHeight * aspectRatio;
      }

      if (minSizeEnabled) {
        if (aspectRatio >= 1 && currentHeight < minSize) {
          // Upscale to minSize
          currentWidth = minSize * aspectRatio;
          currentHeight = minSize;
        } else if (aspectRatio <= 1 && currentWidth < minSize) {
          // Upscale to minSize
          currentWidth = minSize;
          currentHeight = currentWidth / aspectRatio;
        }
      }

      if (limited) {
        double limitWidth = limitRect.width();
        double limitHeight = limitRect.height();
        double limitRatio = limitWidth / limitHeight;
        if (aspectRatio >= limitRatio && currentWidth > limitWidth) {
          // Fit to width
          currentWidth = limitWidth;
          currentHeight = currentWidth / aspectRatio;
        } else if (aspectRatio <= limitRatio && currentHeight > limitHeight) {
          // Fit to height
          currentHeight = limitHeight;
          currentWidth = currentHeight * aspectRatio;
        }
      }
      finalWidth = currentWidth;
      finalHeight = currentHeight;
    } else if (limited && minSizeEnabled) {
      finalWidth = MathKt.clamp(width(), minSize, limitRect.width());
      finalHeight = MathKt.clamp(height(), minSize, limitRect.height());
    } else if (minSizeEnabled) {
      finalWidth = Math.max(width(), minSize);
      finalHeight = Math.max(height(), minSize);
    } else if (limited) {
      finalWidth = Math.min(width(), limitRect.width());
      finalHeight = Math.min(height(), limitRect.height());
    } else {
      return;
    }

    // setSizeWithEdge writes the fields and moves through setPositionClamped, and neither calls
    // applyConstraints again.
    setSizeWithEdge(formEdge, (float) finalWidth, (float) finalHeight);
  }

  /**
   * Return a rect with rounded out values.
   *
   * @return must be recycled
   */
  public Rect toRoundedOutRect() {
    // The Rect comes from RectRecycler. roundOut floors left/top and ceils right/bottom, while
    // toRoundedRect rounds each side to the nearest integer.
    Rect r = RectRecycler.obtain();
    roundOut(r);
    return r;
  }

  /**
   * Return a rect with rounded values.
   *
   * @return must be recycled
   */
  public Rect toRoundedRect() {
    Rect r = RectRecycler.obtain();
    round(r);
    return r;
  }

  /**
   * Obtain a permanent MultiRect, which is not recycled by {@link #recycle()}.
   *
   * @return the permanent MultiRect
   */
  public static MultiRect obtainPermanent() {
    MultiRect multiRect = obtain();
    multiRect.permanent = true;
    return multiRect;
  }

  /**
   * Obtain a permanent MultiRect, which is not recycled by {@link #recycle()}.
   */
  public static MultiRect obtainPermanentFromFloats(float left, float top, float right, float bottom) {
    MultiRect multiRect = obtainFromFloats(left, top, right, bottom);
    multiRect.permanent = true;
    return multiRect;
  }

  @Override
  public void reset() {
    top = 0;
    left = 0;
    right = 0;
    bottom = 0;
    recycled = false;
    minSize = Float.MIN_VALUE;
    limited = false;
    minSizeEnabled = false;
    aspectRatio = null;
    permanent = false;
  }

  @Override
  public void onReleased() {
  }

  @Override
  public void recycle2() {
    // A permanent rect is refused with a logged stack trace, and a repeat call on an already
    // recycled rect is logged instead of released, so this method hands each rect to the pool at
    // most once.
    if (permanent) {
      Log.e("IllegalState", "recycle of a permanent MultiRect is not allowed with recycle() use forcedRecycle() instead, " + TimeUtils2.getStackTraceString());
      return;
    }
    if (!recycled) {
      recycled = true;
      POOL.release(this);
    } else {
      Log.e("IllegalState", "MultiRect already recycled, " + TimeUtils2.getStackTraceString());
    }
  }

  /**
   * Fit the source size into the destination size (like "center inside" in ImageView when
   * fitInside is set, else like "center crop") and write the centered result into the rect.
   * The calculation uses double as data type instead of float.
   *
   * @param destinationRect   rect the result is written in
   * @param sourceWidth       width of the source
   * @param sourceHeight      height of the source
   * @param destinationWidth  width of the destination
   * @param destinationHeight height of the destination
   * @param fitInside         fit inside the destination instead of covering it
   * @return the destination rect
   */
  public static MultiRect fitInto(MultiRect destinationRect, double sourceWidth, double sourceHeight,
                                  double destinationWidth, double destinationHeight, boolean fitInside) {
    // Example with a 200x100 source and a 100x100 destination: widthRatio is 0.5 and heightRatio
    // 1. fitInside true scales to the width and gives 100x50 at top 25, i.e. (0,25,100,75).
    // fitInside false scales to the height and gives 200x100 at left -50, i.e. (-50,0,150,100).
    double widthRatio = destinationWidth / sourceWidth;
    double heightRatio = destinationHeight / sourceHeight;

    double destW = sourceWidth;
    double destH = sourceHeight;

    // Both ratios are positive infinity only when both source sides are zero and both destination
    // sides are positive; the source size is then kept unscaled.
    if (widthRatio != Double.POSITIVE_INFINITY || heightRatio != Double.POSITIVE_INFINITY) {
      if (fitInside == (widthRatio <= heightRatio)) {
        // Scale to destination width
        destH = sourceHeight * destinationWidth / sourceWidth;
        destW = destinationWidth;
      } else {
        // Scale to destination height
        destW = sourceWidth * destinationHeight / sourceHeight;
        destH = destinationHeight;
      }
    }

    // The axis that already matches the destination gets offset 0 and the other is centered; if
    // neither matches, both are centered.
    double destL = 0;
    double destT;
    if (destW == destinationWidth) {
      destT = (destinationHeight - destH) / 2;
    } else if (destH == destinationHeight) {
      destT = 0;
      destL = (destinationWidth - destW) / 2;
    } else {
      destL = (destinationWidth - destW) / 2;
      destT = (destinationHeight - destH) / 2;
    }

    destinationRect.set((float) destL, (float) destT, (float) (destL + destW), (float) (destT + destH));

    return destinationRect;
  }

  /**
   * Each RectF mutator override from here on runs the base operation first and then
   * applyConstraints, so with constraints set the results can differ from plain RectF.
   */
  @Override
  public void sort() {
    super.sort();
    applyConstraints(null);
  }

  @Override
  public void inset(float dx, float dy) {
    super.inset(dx, dy);
    applyConstraints(null);
  }

  @Override
  public boolean intersect(float left, float top, float right, float bottom) {
    boolean o = super.intersect(left, top, right, bottom);
    applyConstraints(null);
    return o;
  }

  @Override
  public void set(float left, float top, float right, float bottom) {
    super.set(left, top, right, bottom);
    applyConstraints(null);
  }

  @Override
  public void setEmpty() {
    super.setEmpty();
    applyConstraints(null);
  }

  @Override
  public boolean intersect(RectF r) {
    boolean o = super.intersect(r);
    applyConstraints(null);
    return o;
  }

  @Override
  public void set(Rect src) {
    super.set(src);
    applyConstraints(null);
  }

  @Override
  public void set(RectF src) {
    super.set(src);
    applyConstraints(null);
  }

  @Override
  public void union(float left, float top) {
    super.union(left, top);
    applyConstraints(null);
  }

  @Override
  public boolean setIntersect(RectF a, RectF b) {
    boolean o = super.setIntersect(a, b);
    applyConstraints(null);
    return o;
  }

  @Override
  public void union(RectF r) {
    super.union(r);
    applyConstraints(null);
  }

  @Override
  public void union(float left, float top, float right, float bottom) {
    super.union(left, top, right, bottom);
    applyConstraints(null);
  }

  /**
   * Uses strict comparisons, so rects that only share an edge do not count as intersecting.
   */
  public boolean intersects(MultiRect r) {
    return r.left < right && left < r.right && r.top < bottom && top < r.bottom;
  }

  @Override
  public PoolItem getOwner() {
    return parent;
  }

  /**
   * value == value is false only for NaN.
   */
  public static boolean isFiniteValue(float value) {
    return value == value && !Float.isInfinite(value);
  }

  @Override
  public void setOwner(PoolItem viewPoolInterface) {
    this.parent = viewPoolInterface;
  }

  @Override
  public void finalize() throws Throwable {
    super.finalize();

    Objects.requireNonNull(POOL);
  }

  /**
   * A RectF parcel holds only the four coordinates; this instance's constraints are applied to
   * them afterwards.
   */
  @Override
  public void readFromParcel(Parcel source) {
    super.readFromParcel(source);
    applyConstraints(null);
  }

  @Override
  public void offset(float dx, float dy) {
    if (limited) {
      if (right + dx > limitRect.right) {
        dx = limitRect.right - right;
      } else if (left + dx < limitRect.left) {
        dx = limitRect.left - left;
      }
      if (bottom + dy > limitRect.bottom) {
        dy = limitRect.bottom - bottom;
      } else if (top + dy < limitRect.top) {
        dy = limitRect.top - top;
      }
    }
    super.offset(dx, dy);
    applyConstraints(null);
  }

  @Override
  public void offsetTo(float newLeft, float newTop) {
    setPositionClamped(newLeft, newTop);
    applyConstraints(null);
  }

  /**
   * Clamps the new top-left so the rect stays inside limitRect without changing its size: with
   * limit (0,0,100,100), width 30 and newLeft 80, newLeft becomes 70. It runs no constraints,
   * which is why applyConstraints can call it.
   */
  public final void setPositionClamped(float newLeft, float newTop) {
    if (limited) {
      if (newLeft < limitRect.left) {
        newLeft = limitRect.left;
      } else if (newLeft + width() > limitRect.right) {
        newLeft = limitRect.right - width();
      }
      if (newTop < limitRect.top) {
        newTop = limitRect.top;
      } else if (newTop + height() > limitRect.bottom) {
        newTop = limitRect.bottom - height();
      }
    }
    super.offsetTo(newLeft, newTop);
  }

  /**
   * Turns the center into a top-left corner and moves with clamping only; setCenter adds the
   * constraints.
   */
  public MultiRect moveCenterTo(float x, float y) {
    setPositionClamped(
        x - width() / 2.0f,
        y - height() / 2.0f);
    return this;
  }

  /**
   * super.set copies the coordinates without running constraints from this rect's old settings;
   * the constraint fields are copied next and applied once at the end. permanent, recycled and
   * parent are not copied.
   */
  public void copyFrom(MultiRect multiRect) {
    super.set(multiRect);
    this.minSize = multiRect.minSize;
    this.limited = multiRect.limited;
    this.limitRect.set(multiRect.limitRect);
    this.minSizeEnabled = multiRect.minSizeEnabled;
    this.aspectRatio = multiRect.aspectRatio;
    applyConstraints(null);
  }
}
