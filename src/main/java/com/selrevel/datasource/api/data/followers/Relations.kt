/*
 * Plain pair of a type id and a value, both defaulting to empty strings.
 */
package com.selrevel.datasource.api.data.followers

data class Relations(var type_id: String = "", var value: String = "")
