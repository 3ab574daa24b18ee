/*
 * Object that frees what it holds when release is called.
 */
package app.lazy.list.pool;

public interface Releasable {
    void release();
}
