package com.selrevel.datasource.api.data.profile

import com.selrevel.ui.utils.NumericConversionUtils
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.util.Locale

class SyvoViaInteractionsAttributes {

    @SerializedName("liked")
    var liked: Boolean = false

    @SerializedName("loves")
    var loves: Int = 0

    @SerializedName("comments")
    var comments: Int = 0

    @SerializedName("gived_loves")
    var givedLoves: Int = 0

    @SerializedName("likes")
    var likes: Int = 0

    @SerializedName("views")
    var views: Int = 0

    var likesFormated: String = ""
        get() = NumericConversionUtils.formatCount(likes.toLong(), NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES)

    var viewsFormatted: String = ""
        get() = NumericConversionUtils.formatCount(views.toLong(), NumericConversionUtils.FormatTypes.POST_VIDEOS_VIEWS)

    var commentsFormatted: String = ""
        get() {
            return NumberFormat.getNumberInstance(Locale.getDefault()).format(comments)
        }

    @SerializedName("total_views")
    var totalViews: Int = 0
}
