/*
 * Exposes a filter graph description as one string, read through a single property.
 */
package gl.render

interface FilterGraphProvider {
    val filterGraph: String
}
