/*
 * Keeps a shared pool of android Rect objects so rectangles are reused instead of allocated; the
 * obtain methods take one from the pool and set its bounds, and recycle puts it back.
 */
package ly.img.android.pesdk.backend.model.chunk

import android.graphics.Rect
import app.lazy.list.pool.ObjectPool

object RectRecycler {
    @JvmField
    val pool: ObjectPool<Rect>
        = ObjectPool<Rect>(80, { Rect() })

    @JvmStatic
    fun obtain(): Rect {
        val obj = pool.acquire()
        // A Rect coming back from the pool still holds its old coordinates, so they are cleared to
        // zero before it is handed out.
        obj.set(0, 0, 0, 0);
        return obj;
    }

    @JvmStatic
    fun obtainRect(left: Int, top: Int, right: Int, bottom: Int): Rect {
        val rect = pool.acquire();
        rect.set(left, top, right, bottom);
        return rect;
    }

    @JvmStatic
    @Synchronized
    fun recycle(rect: Rect) {
        pool.release(rect)
    }
}
