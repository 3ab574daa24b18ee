package unnamed

import android.content.Context
import com.instabug.library.Instabug

/** Opens the app's help: the in-app support (bug reporting) screen, as the settings' support entry does. */
object HelpNavigator {
    @Suppress("UNUSED_PARAMETER")
    fun openHelp(context: Context) {
        Instabug.show()
    }
}
