package unnamed

import androidx.lifecycle.LiveData

/** What a tab's empty states follow: whether its list came back empty, and whose profile it is. */
interface EmptyStateHost {
    fun getEmptyState(): LiveData<Boolean>
    fun isOwnProfile(): Boolean
}
