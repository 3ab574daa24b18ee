/*
 * Pooled object linked to an owner, with recycle and release hooks.
 */
package app.lazy.list.pool;

public interface PoolItem {
    PoolItem getOwner();

    void onReleased();

    void recycle2();

    void setOwner(PoolItem poolItem);
}
