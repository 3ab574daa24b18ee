package com.selrevel.utils.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's button, as its layouts declare it; it behaves as a plain AppCompat button.
 */
class Button(context: Context, attributeSet: AttributeSet?) : AppCompatButton(context, attributeSet)
