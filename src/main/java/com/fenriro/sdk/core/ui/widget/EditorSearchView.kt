/*
 * Combines an inflated search text field and a cancel button into one layout styled from XML
 * attributes. Init reads the styled attributes once to set the icon, hint, background, colors,
 * cancel text, an optional cursor and a length limit that becomes an input filter. It then wires
 * up the cancel button and a text watcher, and callers afterwards go through the text property and
 * setters that forward to the inner field.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.Menu
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.task.DelayedTextWatcher
import app.ui.ext.ResourceIds
import app.ui.ext.setTextAppearanceCompat
import app.ui.widget.ClearTextClickListener
import app.ui.widget.MaxLengthMenuListener
import app.ui.widget.SearchActionListener
import app.ui.widget.SearchCancelWatcher
import com.selrevel.R

internal class EditorSearchView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Init replaces this with the styled attribute, which also defaults to 50, and builds the
     * length filter from that value.
     */
    var maxTextLength: Int = 50

    /**
     * Looks the child up on every access, so it only works after the inflate call in init has
     * added the layout to this container.
     */
    private val editorSearchTextView: EditText get() = findViewById(R.id.editorSearchTextView)
    private val editorSearchCancelButton: TextView get() = findViewById(R.id.editorSearchCancelButton)

    init {
        inflate(context, R.layout.view_editor_search, this)
        context.obtainStyledAttributes(set, ResourceIds.shapeAttrs).run {

            // Setup optional left icon
            val iconRes = getResourceId(7, 0)
            editorSearchTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)

            // Setup hint
            val hint = getString(5).orEmpty()
            editorSearchTextView.hint = hint

            // Setup required background
            val backgroundRes = getResourceId(0, 0)
            editorSearchTextView.setBackgroundResource(backgroundRes)

            // Override background tint color
            val bgTintColor = getColor(1, 0)
            editorSearchTextView.backgroundTintList = ColorStateList.valueOf(bgTintColor)

            // Setup hint color
            val textColor = getColorStateList(6)
            editorSearchTextView.setHintTextColor(textColor)

            // Set cancel button text
            editorSearchCancelButton.text = getString(2).orEmpty()

            // Set cancel button text appearance style
            val textApperance =
                getResourceId(3, R.style.TextWhite17)
            editorSearchCancelButton.setTextAppearanceCompat(textApperance)

            // Setup cursor drawable
            val cursorRes = getResourceId(4, DEFAULT_FLAGS)
            // getResourceId returns the default 0 when the attribute is absent, and 0 is never a
            // valid resource ID, so only a cursor given in XML is applied.
            if (cursorRes != DEFAULT_FLAGS) {
                setCursorDrawable(cursorRes)
            }

            // Setup text length
            maxTextLength = getInteger(8, 50)

            // Set input filter for maxTextLength
            editorSearchTextView.filters = arrayOf(InputFilter.LengthFilter(maxTextLength))

            // The typed array must be released after the last read and not used afterwards.
            recycle()
        }

        editorSearchTextView.run {
            addTextChangedListener(SearchCancelWatcher(this@EditorSearchView))
        }

        editorSearchCancelButton.setOnClickListener(ClearTextClickListener(this))
    }

    fun setTextListener(delay: Long, listener: (String) -> Unit) {
        // Each call attaches another watcher, and earlier ones stay attached.
        editorSearchTextView.addTextChangedListener(DelayedTextWatcher(delay, listener, editorSearchTextView))
    }

    @Suppress("DEPRECATION")
    private fun setCursorDrawable(@DrawableRes res: Int) {
        // From API 29 the public setter exists; below it the reflection path runs inside
        // runCatching, so any failure there is swallowed and the cursor stays unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editorSearchTextView.setTextCursorDrawable(res)
        } else {
            // older platforms have no public setter, so the private field is set directly
            runCatching {
                val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                field.isAccessible = true
                field.set(editorSearchTextView, res)
            }
        }
    }

    /**
     * Forwarded so the listener sees focus changes of the text input rather than of this
     * container; the getter below reads back the same listener.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        editorSearchTextView.onFocusChangeListener = onFocusChangeListener
    }

    override fun getOnFocusChangeListener(): OnFocusChangeListener? = editorSearchTextView.onFocusChangeListener

    var text: String
        get() {
            return editorSearchTextView.text?.toString().orEmpty()
        }
        set(value) {
            editorSearchTextView.setText(value)
            // Moves the cursor to the end of the new text, e.g. after setting "abc" the selection
            // sits at index 3.
            editorSearchTextView.setSelection(editorSearchTextView.length())
        }

    override fun onCreateContextMenu(menu: ContextMenu?) {
        // Does not call super: a paste item is added only when the first clip item coerces to
        // non-empty text, and otherwise nothing is added.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val pasteItem = clipboard.primaryClip?.getItemAt(0)
        val pasteText = pasteItem?.coerceToText(context)
        if (pasteText?.isNotEmpty() == true) {
            menu?.add(Menu.NONE, R.id.menuItemPaste, Menu.NONE, context.getString(R.string.menu_item_paste))
                ?.setOnMenuItemClickListener(MaxLengthMenuListener(pasteText, this))
        }
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // Deactivating makes the container unfocusable and sets the field's input type to
        // TYPE_NULL, so the keyboard does not edit it; activating restores plain text input.
        isFocusable = activated
        isFocusableInTouchMode = activated
        editorSearchTextView.inputType = if (activated) {
            InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_NULL
        }
    }

    fun setHint(hint: String){
        editorSearchTextView.hint = hint
    }

    fun setOnDoneActionListener(listener: () -> Boolean) {
        editorSearchTextView.setOnEditorActionListener(SearchActionListener(listener))
    }
}
