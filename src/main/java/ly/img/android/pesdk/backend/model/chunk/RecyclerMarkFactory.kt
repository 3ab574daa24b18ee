/*
 * Acts as a factory function that returns a new RecyclableMark on each invocation.
 */
package ly.img.android.pesdk.backend.model.chunk

import app.lazy.list.pool.RecyclableMark

object RecyclerMarkFactory : () -> RecyclableMark {
    override fun invoke(): RecyclableMark {
        return RecyclableMark()
    }
}
