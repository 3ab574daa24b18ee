package app.lazy.list.pool;

/**
 * Head of a chain of pooled objects: every object obtained from a pool with this mark becomes the
 * owner of the one obtained before it, so recycling the mark releases the whole chain. Objects
 * that are no PoolItem (Bitmap, Rect) are held by a mark of their own in the chain.
 */
public class RecyclableMark implements PoolItem {
    public static final ObjectPool<RecyclableMark> POOL = new ObjectPool<>(1000, RecyclableMark::new);

    public PoolItem last = this;
    public Object item;
    private PoolItem owner;

    public void setLast(PoolItem last) {
        this.last = last;
    }

    /** Adds an object obtained without this mark to its chain, so recycling the mark releases it too. */
    public void track(PoolItem item) {
        last.setOwner(item);
        setLast(item);
    }

    @Override
    public PoolItem getOwner() {
        return owner;
    }

    @Override
    public void setOwner(PoolItem poolItem) {
        owner = poolItem;
    }

    @Override
    public void onReleased() {
        item = null;
        last = this;
    }

    @Override
    public void recycle2() {
        POOL.release(this);
    }
}
