/*
 * Stores a rectangle in coordinates relative to a bounding Rect, together with the offset and
 * scale last taken from such bounds, and converts between relative and absolute form.
 * updateFromRect captures the bounds' origin as offset and its size as scale. applyToRect maps the
 * relative edges to absolute ones in a MultiRect, and setFromRectF does the reverse. Parceling
 * carries all nine values, while equality compares only the four relative edges.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class RelativeRectFast implements Parcelable {
  public static final Creator<RelativeRectFast> CREATOR = new Creator<RelativeRectFast>() {
    @Override
    public RelativeRectFast createFromParcel(Parcel in) {
      return new RelativeRectFast(in);
    }

    @Override
    public RelativeRectFast[] newArray(int size) {
      return new RelativeRectFast[size];
    }
  };
  public double left = 0;
  public double top = 0;
  public double right = 0;
  public double bottom = 0;

  public double offsetX = 0;
  public double offsetY = 0;
  public double scaleX = 1;
  public double scaleY = 1;
  public double aspectRatio = 1;

  /**
   * Reads the nine boxed doubles in the exact order writeToParcel writes them; changing one order
   * without the other scrambles the fields.
   */
  public RelativeRectFast(Parcel in) {
    left = (double) in.readSerializable();
    top = (double) in.readSerializable();
    right = (double) in.readSerializable();
    bottom = (double) in.readSerializable();
    offsetX = (double) in.readSerializable();
    offsetY = (double) in.readSerializable();
    scaleX = (double) in.readSerializable();
    scaleY = (double) in.readSerializable();
    aspectRatio = (double) in.readSerializable();
  }

  /**
   * Scale 1 and offset 0 stay at their defaults, so toAbsoluteX/Y return the relative values
   * unchanged until bounds are supplied.
   */
  public RelativeRectFast(double left, double top, double right, double bottom, double aspectRatio) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.aspectRatio = aspectRatio;
  }

  public RelativeRectFast() {
  }

  /**
   * Refreshes offset and scale from bounds first, and the result goes through MultiRect.set and
   * therefore its constraints. With bounds (100,50,300,150), relative left 0.5 becomes 100 +
   * 0.5*200 = 200.
   */
  public MultiRect applyToRect(MultiRect toRect, Rect bounds) {
    updateFromRect(bounds);
    toRect.set(toAbsoluteX(left), toAbsoluteY(top), toAbsoluteX(right), toAbsoluteY(bottom));
    return toRect;
  }

  public final float toAbsoluteX(double px) {
    return (float) (px * scaleX + offsetX);
  }

  public final float toAbsoluteY(double py) {
    return (float) (py * scaleY + offsetY);
  }


  public final double getWidth() {
    return right - left;
  }

  public final double getHeight() {
    return bottom - top;
  }

  public final double getCenterX() {
    return (left + right) / 2.0;
  }

  /**
   * Null or empty bounds leave the previous offset, scale and aspectRatio untouched.
   */
  public void updateFromRect(Rect bounds) {
    if (bounds != null && bounds.width() > 0 && bounds.height() > 0) {
      offsetX = bounds.left;
      offsetY = bounds.top;
      scaleX = bounds.width() == 0 ? 1 : bounds.width();
      scaleY = bounds.height() == 0 ? 1 : bounds.height();
      aspectRatio = (double) bounds.width() / (double) bounds.height();
    }
  }

  public final double getCenterY() {
    return (top + bottom) / 2.0;
  }

  @Override
  public String toString() {
    return "RelativeRect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
  }

  /**
   * Reverses applyToRect: with the bounds above, absolute left 200 maps back to (200-100)/200 =
   * 0.5. The coordinates are read before updateFromRect changes offset and scale.
   */
  public void setFromRectF(Rect bounds, RectF rectF) {
    float l = rectF.left;
    float t = rectF.top;
    float r = rectF.right;
    float b = rectF.bottom;

    updateFromRect(bounds);

    left = (l - offsetX) / scaleX;
    top = (t - offsetY) / scaleY;
    right = (r - offsetX) / scaleX;
    bottom = (b - offsetY) / scaleY;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(left);
    dest.writeSerializable(top);
    dest.writeSerializable(right);
    dest.writeSerializable(bottom);
    dest.writeSerializable(offsetX);
    dest.writeSerializable(offsetY);
    dest.writeSerializable(scaleX);
    dest.writeSerializable(scaleY);
    dest.writeSerializable(aspectRatio);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RelativeRectFast rect = (RelativeRectFast) o;
    return Double.compare(rect.left, left) == 0 &&
        Double.compare(rect.top, top) == 0 &&
        Double.compare(rect.right, right) == 0 &&
        Double.compare(rect.bottom, bottom) == 0;
  }

  @Override
  public int hashCode() {
    long temp = Double.doubleToLongBits(left);
    int result = (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(top);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(right);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(bottom);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }
}
