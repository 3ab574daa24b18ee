package app.ve.flow.observers

import androidx.appcompat.app.AppCompatActivity
import com.fenriro.sdk.core.data.Draft

/**
 * The host app's hook for a draft exported from the video editor: it takes the draft over.
 */
interface ExternalDraftInterceptor {
    suspend fun intercept(activity: AppCompatActivity, draft: Draft)
}
