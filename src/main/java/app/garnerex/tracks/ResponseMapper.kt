/*
 * Common contract for turning an API response into a LoadResult.
 */
package app.garnerex.tracks

import app.garnerex.state.LoadResult

interface ResponseMapper<InputParams:Any, Output> {
    fun map(params: InputParams): LoadResult<Output>
}
