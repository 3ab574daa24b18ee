/*
 * Series entry with a title, an episode count, an id and a selection flag.
 */
package com.selrevel.datasource.api.data.galrebex.episodes.series

data class Series(var title: String, var episodes: Int, var serieId: Int, var isSelected: Boolean = false)
