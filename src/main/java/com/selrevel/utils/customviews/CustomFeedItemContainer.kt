/*
 * Plain ConstraintLayout subclass for XML inflation; it passes attributes through with default
 * style 0 and adds nothing.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CustomFeedItemContainer(context: Context, attrs: AttributeSet) : ConstraintLayout(
    context,
    attrs,
    0
) {

}
