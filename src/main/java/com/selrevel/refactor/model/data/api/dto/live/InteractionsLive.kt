/*
 * Holds a live stream's interaction counts and liked flag as an immutable value, with the same
 * fields as the Gson-parsed attributes class; duration defaults to 0 when omitted.
 */
package com.selrevel.refactor.model.data.api.dto.live

data class InteractionsLive(val likes: Int,
                       val loves : Int,
                       val lovesAmount : Float,
                       val comments : Int,
                       val views : Int,
                       val totalViews : Int,
                       val givedLoves : Int,
                       val liked : Boolean,
                       val duration : Long = 0)
