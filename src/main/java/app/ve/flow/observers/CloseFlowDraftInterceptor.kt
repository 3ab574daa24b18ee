package app.ve.flow.observers

import androidx.appcompat.app.AppCompatActivity
import com.fenriro.sdk.core.data.Draft

/**
 * The app's [ExternalDraftInterceptor]: a draft saved from the editor's back popup stays on the
 * drafts list, and the creation flow closes with no video handed back.
 */
object CloseFlowDraftInterceptor : ExternalDraftInterceptor {
    override suspend fun intercept(activity: AppCompatActivity, draft: Draft) = activity.finish()
}
