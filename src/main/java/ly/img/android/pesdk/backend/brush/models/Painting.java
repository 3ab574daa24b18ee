/*
 * Holds a drawing as an ordered list of paint chunks with at most one chunk in progress, and
 * notifies listeners as chunks are added, removed, extended or replaced. A stroke runs
 * startPaintChunk, then addPoint calls, then finishChunk or removeChunk, and addPoint throws
 * without a started chunk. The chunk list has its own fair lock, taken here around every
 * structural change and copy, and listeners are called after it is released. As a value holder the
 * painting hands out and accepts copies of the list, and parceling stores only the chunks.
 */
package ly.img.android.pesdk.backend.brush.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.state.events.ValueHolder;
import app.audio.pcm.CallSet;
import app.audio.pcm.FloatList;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Painting implements Parcelable, ValueHolder {
    public PaintingChunkList chunks;
    public PaintChunk currentChunk;

    @Override
    public void setValue(Object object) {
        // The argument is copied under its own lock before this list's lock is taken, so the two
        // locks are not held together here.
        PaintingChunkList chunks = new PaintingChunkList((PaintingChunkList) object);
        PaintingChunkList current = this.chunks;

        // Copy the chunks into the existing list so that its identity is kept
        current.lock.lock();
        try {
            current.clear();
            current.addAll(chunks);
        } finally {
            current.lock.unlock();
        }

        // Listeners are notified only after the lock is released.
        PaintingListeners.notifyPaintingChanged(listeners, this);
    }

    @Override
    public Object getValue() {
        // Returns a copy made under the list's lock, which the caller can keep while the painting
        // goes on changing.
        return new PaintingChunkList(chunks);
    }

    public interface PaintingListener {
        void onChunkAdded(Painting painting, PaintChunk paintChunk);

        void onChunkRemoved(Painting painting, PaintChunk paintChunk);

        void onPaintingUpdated(Painting painting);

        void onPaintingChanged(Painting painting);
    }

    public static final class PaintingListeners extends CallSet<PaintingListener> {
        public static void notifyPaintingChanged(PaintingListeners listeners, Painting painting) {
            for (PaintingListener listener : listeners) {
                listener.onPaintingChanged(painting);
            }
        }
    }

    public PaintingListeners listeners = new PaintingListeners();


    public synchronized PaintChunk startPaintChunk(Brush brush) {
        // Any chunk still open is finished first, firing its onFinished listeners, and a warning
        // is logged because the caller left it open.
        if (finishChunk()) {
            Log.w("BRUSH", "Warning: old PaintChuck not finalized");
        }
        currentChunk = new PaintChunk(brush);

        chunks.lock.lock();
        try {
            chunks.add(currentChunk);
        } finally {
            chunks.lock.unlock();
        }

        PaintChunk paintChunk = currentChunk;
        for (PaintingListener listener : listeners) {
            listener.onChunkAdded(this, paintChunk);
        }

        return currentChunk;
    }

    /**
     * Returns true whenever a current chunk existed, even one already finished. onFinished fires
     * only on the first transition, and the current chunk is cleared either way.
     */
    public boolean finishChunk() {
        PaintChunk paintChunk = currentChunk;
        if (paintChunk != null) {
            if (!paintChunk.finished) {
                paintChunk.finished = true;
                for (PaintChunk.PaintChunkListener listener : paintChunk.listeners) {
                    listener.onFinished(paintChunk);
                }
            }
            currentChunk = null;
            return true;
        }
        return false;
    }

    public boolean removeChunk() {
        // A finished chunk, or one longer than 20 points, is kept and false is returned. The shift
        // below turns the float count into a point count, so 40 floats (20 points) is removed and
        // 42 floats (21 points) is not.
        PaintChunk paintChunk = currentChunk;
        // Only an unfinished chunk with at most 20 points is removed
        if (paintChunk != null && !paintChunk.finished && (paintChunk.points.size >> 1) <= 20) {

            chunks.lock.lock();
            try {
                chunks.remove(currentChunk);
            } finally {
                chunks.lock.unlock();
            }
            // Each listener receives onChunkRemoved and then onPaintingUpdated before the next
            // listener is called.
            for (PaintingListener listener : listeners) {
                listener.onChunkRemoved(this, currentChunk);
                listener.onPaintingUpdated(this);
            }
            currentChunk = null;
            return true;
        }
        return false;
    }


    public void addPoint(float x, float y) {
        PaintChunk paintChunk = currentChunk;
        if (paintChunk == null) {
            throw new IllegalStateException("You need to call #startPaintChunk(Brush), before you can add Points");
        }
        FloatList points = paintChunk.points;
        // Room for two more floats is reserved, then x and y are written straight into the backing
        // array and size advances by two.
        points.ensureCapacity(points.size + 2);
        float[] data = points.elements;
        data[points.size++] = x;
        data[points.size++] = y;

        // Chunk listeners hear about the point before painting listeners get onPaintingUpdated.
        for (PaintChunk.PaintChunkListener listener : paintChunk.listeners) {
            listener.onPointAdded(paintChunk);
        }

        for (PaintingListener listener : listeners) {
            listener.onPaintingUpdated(this);
        }
    }

    public Painting() {
        chunks = new PaintingChunkList();
    }

    /**
     * A restored painting has no current chunk, so drawing resumes with startPaintChunk, and its
     * listener set comes from the field initializer and starts empty.
     */
    public Painting(Parcel in) {
        PaintingChunkList chunks = new PaintingChunkList();
        in.readList(chunks, PaintChunk.class.getClassLoader());
        this.chunks = chunks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.chunks);
    }

    public static final Parcelable.Creator<Painting> CREATOR = new Parcelable.Creator<Painting>() {
        public Painting createFromParcel(Parcel source) {
            return new Painting(source);
        }

        public Painting[] newArray(int size) {
            return new Painting[size];
        }
    };

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || Painting.class != o.getClass()) {
            return false;
        }

        Painting painting = (Painting) o;

        // Delegates to PaintingChunkList.equals, which compares chunks by identity.
        return chunks != null ? chunks.equals(painting.chunks) : painting.chunks == null;
    }

    @Override
    public int hashCode() {
        return chunks != null ? chunks.hashCode() : 0;
    }

    public static class PaintingChunkList extends ArrayList<PaintChunk> {
        /**
         * Fair lock guarding structural changes and copies of this list. Being reentrant, it lets
         * code that already holds it copy the same list.
         */
        public final Lock lock = new ReentrantLock(true);

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || PaintingChunkList.class != o.getClass()) {
                return false;
            }

            PaintingChunkList that = (PaintingChunkList) o;
            // Both locks are held while sizes and elements are compared, and both are released on
            // every return path.
            that.lock.lock();

            lock.lock();

            if (that == this) {
                that.lock.unlock();
                lock.unlock();
                return true;
            } else if (that.size() != size()) {
                that.lock.unlock();
                lock.unlock();
                return false;
            }

            for (int i = 0; i < size(); i++) {
                // Elements are compared with !=, so two lists holding distinct but equal chunks
                // are not equal.
                if (that.get(i) != get(i)) {
                    that.lock.unlock();
                    lock.unlock();
                    return false;
                }
            }
            that.lock.unlock();
            lock.unlock();

            return true;
        }

        public PaintingChunkList() {
            super();
        }

        public PaintingChunkList(PaintingChunkList arrayList) {
            // lockForCopy takes the source lock before ArrayList copies the elements, since a
            // constructor cannot run code ahead of super, and the lock is released right after the
            // copy.
            super(lockForCopy(arrayList));
            arrayList.lock.unlock();
        }

        // Takes the lock of the source list so it stays locked while it is copied
        private static PaintingChunkList lockForCopy(PaintingChunkList list) {
            list.lock.lock();
            return list;
        }
    }
}
