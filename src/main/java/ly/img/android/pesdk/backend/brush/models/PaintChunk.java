/*
 * One painted stroke, made of a brush, a flat list of point coordinates, a finished flag and a set
 * of listeners told when points arrive or the stroke ends. Painting creates chunks, appends points
 * and finishes them, firing these listeners. A chunk can be written to and restored from a Parcel,
 * which carries the points, the brush and the flag but not the listeners.
 */
package ly.img.android.pesdk.backend.brush.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.audio.pcm.CallSet;
import app.audio.pcm.FloatList;

public class PaintChunk implements Parcelable {
    // Number of chunks created so far
    public static long instanceCount = 0;

    final public Brush brush;
    public boolean finished;
    /**
     * Coordinates are stored as interleaved x, y pairs, so the list size is twice the number of
     * points.
     */
    final public FloatList points;


    public PaintChunk(Brush brush, float[] array) {
        // Each of the three constructors increments the counter, and nothing in these files
        // decrements it.
        instanceCount++;
        this.brush = brush;
        this.points = new FloatList(array);
        this.listeners = new PaintChunkListeners();
    }

    public PaintChunk(Brush brush) {
        instanceCount++;
        this.brush = brush;
        this.points = new FloatList();
        this.listeners = new PaintChunkListeners();
    }


    public interface PaintChunkListener {
        void onFinished(PaintChunk paintChunk);

        void onPointAdded(PaintChunk paintChunk);
    }

    public static final class PaintChunkListeners extends CallSet<PaintChunkListener> {
    }

    public PaintChunkListeners listeners;


    @Override
    public void finalize() throws Throwable {
        // The set is read into a local once so the null check and the clearing act on the same
        // set, and clearing happens under the set's own lock.
        PaintChunkListeners listeners = this.listeners;
        if (listeners != null) {
            listeners.lock.lock();
            listeners.items.clear();
            listeners.lock.unlock();
        }
    }

    // parceling part
    public PaintChunk(Parcel in) {
        instanceCount++;
        // Read order mirrors writeToParcel: points, then brush, then the finished byte. Listeners
        // are never parceled, so a restored chunk starts with an empty set.
        this.points = new FloatList(in.createFloatArray());
        this.brush = in.readParcelable(Brush.class.getClassLoader());
        this.finished = in.readByte() != 0;
        this.listeners = new PaintChunkListeners();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(this.points.toArray());
        dest.writeParcelable(this.brush, flags);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<PaintChunk> CREATOR = new Parcelable.Creator<PaintChunk>() {
        public PaintChunk createFromParcel(Parcel source) {
            return new PaintChunk(source);
        }

        public PaintChunk[] newArray(int size) {
            return new PaintChunk[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || PaintChunk.class != o.getClass()) {
            return false;
        }

        PaintChunk that = (PaintChunk) o;

        // Equality and hashCode use only points and brush, so a finished chunk and an unfinished
        // chunk with the same data are equal.
        if (points != null ? !points.equals(that.points) : that.points != null) {
            return false;
        }
        return brush != null ? brush.equals(that.brush) : that.brush == null;
    }

    @Override
    public int hashCode() {
        int result = points != null ? points.hashCode() : 0;
        result = 31 * result + (brush != null ? brush.hashCode() : 0);
        return result;
    }
}
