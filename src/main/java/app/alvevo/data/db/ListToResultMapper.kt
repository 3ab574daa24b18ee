package app.alvevo.data.db

import androidx.arch.core.util.Function
import app.alvevo.data.source.result.Result2

/**
 * Simple mapper to wrap list into result.
 */
internal class ListToResultMapper<I, O> : Function<List<I>, Result2<List<I>>> {
    /**
     * Never produces Error; any list, including an empty one, becomes Success.
     */
    override fun apply(input: List<I>): Result2<List<I>> = Result2.Success(input)
}
