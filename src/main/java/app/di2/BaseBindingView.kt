/*
 * Inflates a layout once and builds a data binding over its container view, so subclasses only
 * supply the binding step. attach must run before getBinding.
 */
package app.di2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.selrevel.R

abstract class BaseBindingView<TBinding : ViewDataBinding?>(@field:LayoutRes @param:LayoutRes var layoutResId: Int) :
    Attachable {
    var viewDataBinding: TBinding? = null

    @JvmField
    var inflater: LayoutInflater? = null
    var rootView: View? = null

    @JvmField
    var context: Context? = null
    override fun attach(context: Context) {
        // The first attach inflates the layout and stores the context; later calls keep that first
        // context even if given another.
        if (rootView == null) {
            inflater = LayoutInflater.from(context)
            inflater!!.cloneInContext(context)
            // Inflated with no parent, so the root gets no layout params from a parent.
            rootView = inflater!!.inflate(layoutResId, null)
            this.context = context
        }
        // Runs on every attach and rebinds the same container; the layout must hold
        // R.id.container, or bindInflatedView receives null.
        viewDataBinding = bindInflatedView(rootView!!.findViewById(R.id.container))
    }

    /**
     * Throws if attach has not run yet, since viewDataBinding starts as null.
     */
    fun getBinding(): TBinding {
        return viewDataBinding!!
    }

    // Creates the screen's binding for the inflated container view
    protected abstract fun bindInflatedView(view: View?): TBinding
}
