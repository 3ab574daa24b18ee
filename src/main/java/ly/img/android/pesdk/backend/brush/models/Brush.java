/*
 * Immutable brush settings for painting strokes, holding size, hardness, spacing and type, which
 * can be sent through an Android Parcel and compared by value. The public constructor derives
 * spacing from the size, while the Parcel constructor restores all four fields exactly as written,
 * so a round trip keeps the stored spacing.
 */
package ly.img.android.pesdk.backend.brush.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Brush implements Parcelable {
    public final double size;
    public final double hardness;
    public final double spacing;

    public final int type;

    public Brush(double size, double hardness, int type) {
        this.type = type;
        // Sizes below 0.00001, including zero and negative values, are raised to 0.00001, while
        // hardness is stored as given.
        this.size = size < 0.00001 ? 0.00001 : size;
        this.hardness = hardness;
        // Spacing uses the size argument before clamping, at one tenth of it with a floor of
        // 0.000001: size 0.05 gives 0.005, and size 0 gives 0.000001.
        this.spacing = Math.max(size / 10, 0.000001);
    }

    // parceling part
    public Brush(Parcel in) {
        // Fields are read in the same order writeToParcel writes them, so changing either order
        // breaks restoring.
        this.size = in.readDouble();
        this.hardness = in.readDouble();
        this.spacing = in.readDouble();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.size);
        dest.writeDouble(this.hardness);
        dest.writeDouble(this.spacing);
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator<Brush> CREATOR = new Parcelable.Creator<Brush>() {
        public Brush createFromParcel(Parcel source) {
            return new Brush(source);
        }

        public Brush[] newArray(int size) {
            return new Brush[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || Brush.class != o.getClass()) {
            return false;
        }

        Brush brush = (Brush) o;

        // Double.compare keeps equals consistent with hashCode, which hashes the raw bits of the
        // same doubles.
        if (Double.compare(brush.size, size) != 0) {
            return false;
        }
        if (Double.compare(brush.hardness, hardness) != 0) {
            return false;
        }
        if (Double.compare(brush.spacing, spacing) != 0) {
            return false;
        }
        return type == brush.type;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(size);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(hardness);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(spacing);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + type;
        return result;
    }
}
