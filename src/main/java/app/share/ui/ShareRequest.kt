/*
 * Holder for optional share items and text, both null by default.
 */
package app.share.ui

import com.selrevel.model.ShareItem
import java.util.ArrayList

class ShareRequest(
    val items: ArrayList<ShareItem>? = null,
    val text: String? = null,
)
