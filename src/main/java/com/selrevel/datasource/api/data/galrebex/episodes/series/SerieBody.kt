/*
 * Request body for a series, carrying its name and description.
 */
package com.selrevel.datasource.api.data.galrebex.episodes.series

data class SerieBody(
    var name: String,
    var description: String
)
