/*
 * A search bar: it inflates its layout into itself, binds the cancel label, text field and delete
 * icon, and styles the field from EditorSearchView XML attributes. Typing goes to a text watcher,
 * and the delete icon goes to a clear listener. The cancel label empties the field, hides itself
 * and the delete icon, drops focus, closes the keyboard and then runs the callback from
 * setCancelButtonClickListener. Focus listeners and the done action are passed through to the
 * inner text field, and the context menu offers to paste clipboard text.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary.widget

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.garnerex.databinding.SearchBarBinding
import app.music.library.search.listeners.SearchClearClickListener
import app.music.library.search.listeners.SearchEditorActionListener
import app.music.library.search.listeners.SearchMenuItemClickListener
import app.music.library.search.listeners.SearchTextWatcher
import app.sdk.editor.core.ext.setOnOneFireClickListener
import com.selrevel.R

class MusicLibrarySearchView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Holds the three child views. It is assigned only after all of them have been found.
     */
    private val binding: SearchBarBinding
    /**
     * Runs last in the cancel click handler, after the text is cleared and the keyboard is hidden.
     */
    private var cancelButtonListener: (() -> Unit)? = null

    /**
     * Gives an empty string when the field's text is null.
     */
    val text: String
        get() = binding.inputView.text?.toString().orEmpty()

    /**
     * Returns the inner field's listener, matching setOnFocusChangeListener below, so focus events
     * come from the text field and not from this container.
     */
    override fun getOnFocusChangeListener(): OnFocusChangeListener? = binding.inputView.onFocusChangeListener

    init {

        // Passing this as the root attaches the layout's children directly to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(
            R.layout.view_music_library_search,
            this
        )
        val label: TextView? = findViewById(R.id.editorSearchCancelButton)
        val text: EditText? = findViewById(R.id.editorSearchTextView)
        val clearView: AppCompatImageView? = findViewById(R.id.searchDeleteButton)
        // Construction fails if any child is absent. The message names the first missing ID,
        // checked in the order cancel label, text field, delete icon.
        if (label == null || text == null || clearView == null) {
            val missingId = if (label == null) {
                R.id.editorSearchCancelButton
            } else if (text == null) {
                R.id.editorSearchTextView
            } else {
                R.id.searchDeleteButton
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        } else {
            // This must run before the attributes are applied, because setCursorDrawable reads
            // binding.
            binding = SearchBarBinding(this, label, text, clearView)
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.EditorSearchView)
            // Styleable index 7 supplies the start drawable. A resource ID of 0 means no drawable,
            // which covers the other three sides and an unset attribute.
            val iconId = attributes.getResourceId(7, DEFAULT_VALUE)
            binding.inputView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)
            // An unset color gives 0, which is a fully transparent tint.
            val bgColor = attributes.getColor(1, DEFAULT_VALUE)
            binding.inputView.backgroundTintList = ColorStateList.valueOf(bgColor)
            val cursorDrawableRes = attributes.getResourceId(4, DEFAULT_VALUE)
            // The cursor is changed only when the attribute holds a real resource.
            if (cursorDrawableRes != DEFAULT_VALUE) {
                this.setCursorDrawable(cursorDrawableRes)
            }
            // The typed array is recycled after its last read.
            attributes.recycle()
            binding.inputView.addTextChangedListener(SearchTextWatcher(binding))
            binding.clearView.setOnClickListener(SearchClearClickListener(this))
            binding.labelView.setOnOneFireClickListener {
                setText("")
                binding.clearView.visibility = View.GONE
                binding.inputView.clearFocus()
                it.visibility = GONE
                // The keyboard is hidden through the label's window token, with no flags.
                val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(it.windowToken, DEFAULT_VALUE)
                cancelButtonListener?.invoke()
            }
        }
    }

    @SuppressLint("SoonBlockedPrivateApi")
    private fun setCursorDrawable(@DrawableRes drawableResId: Int) {
        // API 29 added the public cursor drawable setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.inputView.setTextCursorDrawable(drawableResId)
        } else {
            // Older platforms have no public setter, so the private field is set; failures are ignored
            runCatching {
                val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                field.isAccessible = true
                field.set(binding.inputView, drawableResId)
            }
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu?) {
        val manager: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val sub: CharSequence? = manager.primaryClip?.getItemAt(DEFAULT_VALUE)?.coerceToText(context)
        // The paste item is added only when the first clip item turns into non-empty text. A null
        // menu or an empty clipboard adds nothing.
        if (sub != null && sub.isNotEmpty()) {
            val copy = menu?.add(DEFAULT_VALUE, R.id.menuItemPaste, DEFAULT_VALUE, context.getString(R.string.menu_item_paste))
            if (copy != null) {
                copy.setOnMenuItemClickListener(
                    SearchMenuItemClickListener(
                        sub,
                        this
                    )
                )
            }
        }
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // When not activated, the view can't take focus and the field uses TYPE_NULL instead of
        // plain text input.
        isFocusable = activated
        isFocusableInTouchMode = activated
        binding.inputView.inputType = if (activated) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
    }

    fun setCancelButtonClickListener(listener: () -> Unit) {
        this.cancelButtonListener = listener
    }

    fun setCancelButtonVisibility(visible: Boolean) {
        binding.labelView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHint(hint: String) {
        binding.inputView.hint = hint
    }

    fun setOnDoneActionListener(listener: () -> Boolean) {
        binding.inputView.setOnEditorActionListener(SearchEditorActionListener(listener))
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        binding.inputView.onFocusChangeListener = listener
    }

    fun setText(text: String) {
        binding.inputView.setText(text)
        // Moves the caret to the end of the new text.
        binding.inputView.setSelection(text.length)
    }

    companion object {
        /**
         * A shared zero, used here as "no resource", as empty flags, as a menu group and order,
         * and as the first clip item index.
         */
        const val DEFAULT_VALUE = 0
    }
}
