/*
 * A non-cancelable dialog that shows the given user's name in its title and dismisses itself three
 * seconds after onCreate through a Timer. The timer is cancelled and dropped when the window
 * detaches, so no dismiss is pending after that.
 */
package app.dialog.listeners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.selrevel.R
import java.util.Timer
import kotlin.concurrent.timerTask

class SubscribeWelcomeDialog(context: Context, private val user: String) : Dialog(context) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_subscribe_welcome_view)
        val displayMetrics = context.resources.displayMetrics
        val deviceWidth = displayMetrics.widthPixels
        setCancelable(false)
        window?.let {
            // Width is six sevenths of the screen with integer division, e.g. 1080 px gives 6480 /
            // 7 = 925 px, and the height wraps the content.
            it.setLayout((deviceWidth) * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        titleView = findViewById(R.id.subscribe_title)
        val subtitleView: TextView? = findViewById(R.id.subscribe_description)
        val title = context.getString(R.string.subscription_welcome_title, user)
        titleView?.text = title
        closeTimer = Timer("CloseDialog", false)
        // The task runs on the timer's own thread, not the main thread.
        closeTimer?.schedule(timerTask {
                dismiss()
            }, 3000)
    }

     var titleView: TextView? = null

    private var closeTimer: Timer? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        closeTimer?.cancel()
        closeTimer = null
    }

}
