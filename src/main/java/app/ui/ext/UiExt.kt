/*
 * Extension helpers for deleting and describing files, showing dialogs and fragment transactions,
 * alpha fades, multi-line text bitmaps, click listeners, window insets and margins, LiveData
 * filtering, window width and file writes. The fade functions share the R.id.tagCurrentAnimator
 * view tag: createAlphaAnimator stores each new animator there, and a later fade cancels it before
 * starting its own. applyTopInsetMargin keeps the first-seen top margin of each view in a weak map
 * and sets margins through updateMargins.
 */
package app.ui.ext

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.ui.anim.HideOnEndListener
import app.ui.anim.InvisibleOnEndListener
import app.ui.anim.ObservableLiveData
import app.ui.anim.VisibleOnStartListener
import app.ui.anim.WindowInsetsListener
import app.ui.anim.accelerateInterpolator
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.InfoAlertDialogFragment
import com.selrevel.R
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.WeakHashMap

private const val TAG_FILE_EX = "FileEx"

/**
 * Deletes every file matching [predicate] and returns the remaining ones.
 */
fun Array<File>.deleteInvalidFiles(predicate: (File) -> Boolean): Array<File> {
    // Files are dropped from the result whether or not delete succeeds; the minus operator removes
    // every element equal to one of the deleted files.
    val invalidFiles = asIterable().filter(predicate)
    for (invalid in invalidFiles) {
        Log.w(TAG_FILE_EX, "File = ${invalid.describeFile} is not valid!")
        invalid.delete()
    }
    return (asIterable() - invalidFiles).toTypedArray()
}

fun File.deleteChildren(): Boolean {
    // listFiles gives null when this is not a directory or cannot be read, and that case also
    // returns true.
    val children = listFiles()
    if (children.isNullOrEmpty()) {
        Log.d(TAG_FILE_EX, "Dir = $this does not have subdirectories nor files to delete")
        return true
    }
    var res = true
    // Keeps going after a failure, so every child is tried and the result is false if any one
    // remains.
    for (file in children) {
        if (!file.deleteRecursively()) {
            res = false
            Log.w(TAG_FILE_EX, "File $file is not deleted!")
        }
    }
    return res
}

val File.describeFile: String
    get() {
        val builder = StringBuilder()
        builder.append("path = [")
        builder.append(absolutePath)
        builder.append("]")
        builder.append(", exists = [")
        builder.append(exists())
        builder.append("]")
        // Length is added for anything that is not a directory, including a path that does not
        // exist.
        if (!isDirectory) {
            builder.append(", length = [")
            builder.append(length())
            builder.append("]")
        }
        if (isDirectory) {
            val children = listFiles()
            if (children.isNullOrEmpty()) {
                builder.append(", no subdirectories")
            } else {
                // Recurses into each child, one child description per line, so nested directories
                // are listed in full.
                for (file in children) {
                    builder.append("\n")
                    builder.append(file.describeFile)
                }
            }
        }

        return builder.toString()
    }

fun FragmentManager.showInfoAlertDialog(
    msg: String,
    btnTitle: String,
    cancelableOutside: Boolean = true,
    onBtnClick: () -> Unit,
    onBack: () -> Unit = {}
) {
    // The dialog is shown under the fixed tag "InfoAlertDialogFragment".
    InfoAlertDialogFragment().apply {
        alertDescription = msg
        allowButtonText = btnTitle
        allowButtonAction = onBtnClick
        actionOnBack = onBack
        canceledOnTouchOutside = cancelableOutside
    }.show(this, "InfoAlertDialogFragment")
}

fun FragmentManager.addFragment(
    fragment: Fragment,
    tag: String,
    containerId: Int,
    addToBackStack: Boolean
) {
    val transaction = beginTransaction()
        .add(containerId, fragment, tag)
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    // commit is scheduled and not run at once; it throws if called after the host state is saved.
    transaction.commit()
}

fun FragmentManager.replaceFragment(
    fragment: Fragment,
    tag: String,
    containerId: Int,
    addToBackStack: Boolean = false,
    allowStateLoss: Boolean = false
) {
    val transaction = beginTransaction()
    transaction.replace(containerId, fragment, tag)
    transaction.setReorderingAllowed(true)
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    // commitAllowingStateLoss avoids the exception commit throws after the state is saved, at the
    // cost of the change being lost if the state is restored.
    if (allowStateLoss) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commit()
    }
}

private fun View.createAlphaAnimator(from: Float, to: Float): ValueAnimator =
    ObjectAnimator.ofFloat(this, "alpha", from, to).apply {
        // Storing the animator on the view lets the next fade call find and cancel it.
        this@createAlphaAnimator.setTag(R.id.tagCurrentAnimator, this)
        duration = 250L
        interpolator = accelerateInterpolator
    }

/**
 * Fades the view in, or fades it out and hides it with [View.GONE].
 */
fun View.fadeVisibleOrGone(visible: Boolean): Animator {
    (getTag(R.id.tagCurrentAnimator) as? Animator)?.cancel()
    val animator: ValueAnimator
    val listener: Animator.AnimatorListener
    if (visible) {
        animator = createAlphaAnimator(alpha, 1.0F)
        listener = VisibleOnStartListener(this)
    } else {
        animator = createAlphaAnimator(alpha, 0.0F)
        listener = HideOnEndListener(this)
    }
    animator.addListener(listener)
    animator.start()
    return animator
}

/**
 * Fades the view in, or fades it out and hides it with [View.INVISIBLE].
 */
fun View.fadeVisibleOrInvisible(visible: Boolean): Animator {
    (getTag(R.id.tagCurrentAnimator) as? Animator)?.cancel()
    val animator: ValueAnimator
    val listener: Animator.AnimatorListener
    if (visible) {
        animator = createAlphaAnimator(alpha, 1.0F)
        listener = VisibleOnStartListener(this)
    } else {
        animator = createAlphaAnimator(alpha, 0.0F)
        listener = InvisibleOnEndListener(this)
    }
    animator.addListener(listener)
    animator.start()
    return animator
}

fun createTextBitmap(
    text: List<String>,
    textPaint: TextPaint,
    backgroundPaint: Paint,
    drawBackground: Boolean,
    alignment: Int,
    padding: Float,
    cornerRadius: Float
): Bitmap {
    // text must not be empty: maxOf throws on an empty list.
    val lineWidths = text.map { textPaint.measureText(it) }
    val doublePadding = 2 * padding
    // Widths 100 and 60 with padding 10 give 100 + 0.5 + 20 = 120.5, truncated to a 120 px bitmap;
    // each line adds its height plus 0.5 to the bitmap height.
    val bitmapWidth = lineWidths.maxOf { it } + 0.5F + doublePadding
    val bitmap = Bitmap.createBitmap(
        bitmapWidth.toInt(),
        ((textPaint.descent() - textPaint.ascent() + 0.5F) * text.size + doublePadding).toInt(),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    if (drawBackground) {
        val lineHeight = textPaint.descent() - textPaint.ascent()
        val rect = RectF()
        // Background x excludes padding because the rectangle adds doublePadding to the line
        // width: for the 60 px line above, END gives x 40.5 and right edge 120.5, centre gives
        // 20.25.
        val calculateX: (Float) -> Float = { lineWidth ->
            when (alignment) {
                Gravity.START -> 0F
                Gravity.END -> bitmapWidth - lineWidth - 2 * padding
                else -> (bitmapWidth - lineWidth - 2 * padding) / 2
            }
        }
        lineWidths.zip(text).forEachIndexed { index, (lineWidth, line) ->
            if (line.isNotEmpty()) {
                val x = calculateX(lineWidth)
                rect.set(x, index * lineHeight, lineWidth + x + doublePadding, (index + 1) * lineHeight)
                // Rectangle with rounded corners around the line
                val path = Path()
                // Each corner is a quadratic curve whose control point is the rectangle corner, so
                // cornerRadius is how far the curve reaches along each side.
                path.moveTo(rect.left + cornerRadius, rect.top)
                path.quadTo(rect.left, rect.top, rect.left, rect.top + cornerRadius)
                path.lineTo(rect.left, rect.bottom - cornerRadius)
                path.quadTo(rect.left, rect.bottom, rect.left + cornerRadius, rect.bottom)
                path.lineTo(rect.right - cornerRadius, rect.bottom)
                path.quadTo(rect.right, rect.bottom, rect.right, rect.bottom - cornerRadius)
                path.lineTo(rect.right, rect.top + cornerRadius)
                path.quadTo(rect.right, rect.top, rect.right - cornerRadius, rect.top)
                path.close()
                canvas.drawPath(path, backgroundPaint)
            }
        }
    }
    // -ascent puts the first baseline so the tallest glyph starts at the top; each later line
    // moves down by one line height.
    var y = -textPaint.ascent()
    // Text x sits padding inside its background: for the 60 px line, END gives 50.5 against a
    // background at 40.5, centre gives 30.25 against 20.25.
    val calculateX: (String) -> Float = { line ->
        when (alignment) {
            Gravity.START -> padding
            Gravity.END -> bitmapWidth - textPaint.measureText(line) - padding
            else -> (bitmapWidth - textPaint.measureText(line)) / 2
        }
    }
    for (line in text) {
        canvas.drawText(line, calculateX(line), y, textPaint)
        y += textPaint.descent() - textPaint.ascent()
    }
    return bitmap
}

fun View.setOneFirePerIntervalClickListener(
    interval: ClickInterval = ClickInterval.NORMAL,
    onClick: (View) -> Unit
) {
    // The listener is built from interval.milliseconds and forwards the clicked view to onClick.
    val safeClickListener = SafeClickListener(interval.milliseconds) {
        onClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Weak keys let a detached view be collected along with its recorded margin.
 */
private val baseTopMargins = WeakHashMap<View, Int>()

/**
 * Adds the inset to the top margin the view had at its first call, so calling this again on the
 * same view does not add it again.
 */
fun View.applyTopInsetMargin(insets: WindowInsets) {
    // getOrPut records the margin only on the first call, so repeated inset dispatches keep adding
    // to the same base; a view without margin params records 0 and updateMargins then does
    // nothing.
    val currentTop = baseTopMargins.getOrPut(this) { (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 }
    updateMargins(top = insets.systemWindowInsetTop + currentTop)
}

fun View.doOnApplyWindowInsets(block: (WindowInsets) -> Unit) {
    setOnApplyWindowInsetsListener(WindowInsetsListener(block, this))
    // Requesting insets here makes the new listener run even if insets were dispatched before it
    // was set.
    requestApplyInsets()
}

/**
 * Mirrors only the non-null values of this LiveData.
 */
fun <T> LiveData<T>.nonNull(): ObservableLiveData<T> {
    val mediator = ObservableLiveData<T>()
    // Null values are skipped, so the mediator keeps its last non-null value.
    mediator.addSource(this) { value ->
        value?.let { mediator.value = it }
    }
    return mediator
}

fun Window.setWidthPercent(percent: Int) {
    // Width comes from the whole screen's display metrics and not the window: 1080 px at 80
    // percent gives 864 px; height wraps content.
    setLayout(
        (Resources.getSystem().displayMetrics.widthPixels * (percent.toFloat() / 100)).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}

fun RandomAccessFile.writeSafely(byteArray: ByteArray): Boolean {
    // Only IOException is turned into false; other exceptions still propagate.
    return try {
        write(byteArray)
        true
    } catch (e: IOException) {
        Log.e("FileExt", "Can not write to file", e)
        false
    }
}

fun View.updateMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    // Views whose layout params carry no margins are left unchanged.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        // Reassigning layoutParams makes the view request a new layout so the new margins take
        // effect.
        layoutParams = params
    }
}

fun TextView.setTextAppearanceCompat(resId: Int) {
    // Calls the single-argument setTextAppearance with no API-level check.
    setTextAppearance(resId)
}
