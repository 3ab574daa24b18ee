/*
 * Builds a Branch short link for sharing a profile, a piece of content or an invite.
 * createShareLink first works out a type, identifier, owner id, redirect URL and stage title from
 * linkType and the optional shareable object. It then passes them to a BranchShortLinkBuilder as
 * tags, canonical parameters and click data, along with the current user's id, and returns the
 * resulting short URL. The hostNameBuildVariant string resource supplies the host, both for
 * parsing content URLs and for the canonical URL.
 */
package app.share

import android.content.Context
import android.text.TextUtils
import com.selrevel.R
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.ui.base.ApplicationState
import io.branch.referral.BranchShortLinkBuilder
import io.branch.referral.Defines
import io.branch.referral.util.ContentMetadata
import org.json.JSONArray
import org.json.JSONException

class ShareLinkHelper(private val context: Context) {

    /**
     * linkType 1 shares the profile named by userName, 2 shares shareableObject and 3 is an
     * invite; the url argument reaches the link only for types 1 and 3, because type 2 replaces
     * it.
     */
    fun createShareLink(
        linkType: Int,
        shareableObject: ShareContentElementType? = null,
        ownerUserId: Int = -1,
        userName: String = "",
        url: String = "",
    ): String {

        // Stays -1 unless a matched content object supplies an id; while it is -1,
        // shared_content_id stays out of the click data.
        var postMisabexId = -1
        var ownerId = ownerUserId
        var type: String = ""
        var shareUrl: String = url
        var identifier: String = ""
        var title: String = ""


        when (linkType) {
            1 -> {
                //USER
                identifier = "@${userName}"
                type = "profile"
                title = context.resources.getString(R.string.share_profile)
            }
            2 -> {
                //CONTENT
                when (shareableObject) {
                    is ShareContentElementType.Post -> {
                        type = shareableObject.type
                        postMisabexId = shareableObject.id
                        ownerId = shareableObject.idUserOwner
                        shareUrl = shareableObject.shareUrl
                    }
                    is ShareContentElementType.Audio -> {
                        type = shareableObject.type
                        postMisabexId = shareableObject.id
                        ownerId = shareableObject.idUserOwner
                        shareUrl = shareableObject.shareUrl
                    }
                    is ShareContentElementType.Story -> {
                        type = shareableObject.type
                        postMisabexId = shareableObject.id
                        ownerId = shareableObject.idUserOwner
                        shareUrl = shareableObject.shareUrl
                    }
                    is ShareContentElementType.LiveStream -> {
                        type = shareableObject.type
                        postMisabexId = shareableObject.id
                        ownerId = shareableObject.idUserOwner
                        shareUrl = shareableObject.shareUrl
                    }
                    is ShareContentElementType.FbPlus -> {
                        type = shareableObject.type
                        postMisabexId = shareableObject.id
                        ownerId = shareableObject.idUserOwner
                        shareUrl = shareableObject.shareUrl
                    }
                    is ShareContentElementType.Misabex -> {
                        type = shareableObject.type
                        postMisabexId = shareableObject.id
                        ownerId = shareableObject.idUserOwner
                        shareUrl = shareableObject.shareUrl
                    }
                    else -> {
                        // Unmatched type
                        ownerId = -1
                        shareUrl = ""
                    }
                }
                // The path after the host is the identifier; its first segment names the content type
                identifier = shareUrl.split("${context.resources.getString(R.string.hostNameBuildVariant)}/").last()
                val firstSegment = identifier.split("/").firstOrNull()
                if (firstSegment != null) type = firstSegment

                title = context.resources.getString(R.string.share_content)
            }
            3 -> {
                //INVITE
                type = "invite"
                title = context.resources.getString(R.string.share_invite)
            }
            else -> {
                ownerId = -1
                shareUrl = ""
            }
        }

        val metadata = ContentMetadata()

        val keywords: MutableCollection<String> = getKeywords()

        var contentExpirationTime = System.currentTimeMillis()


        var canonicalUrl = "https://"+context.resources.getString(R.string.hostNameBuildVariant)
        // No fields are set on metadata before this conversion; whatever keys the JSON holds are
        // copied into the builder further down.
        val metadataMap = metadata.convertToJson()

        val tags1: MutableCollection<String> = ArrayList()
        val clickLocationData = HashMap<String, String>()

        tags1.add(type)
        // Passive deepview is off on both platforms, $og_redirect points at the resolved share
        // URL, and owner_user_id may be -1 when no owner is known.
        clickLocationData.put("\$ios_passive_deepview","false")
        clickLocationData.put("\$android_passive_deepview","false")
        clickLocationData.put("\$og_redirect",shareUrl)
        clickLocationData.put("owner_user_id",ownerId.toString())
        // The sharing user's id is read from the app-wide ApplicationState preferences, so that
        // state must be loaded before a link is created.
        clickLocationData.put("user_id",ApplicationState.instance.preferences.user.userId.toString())

        clickLocationData.put("k_factor_tracking", "true");


        if(postMisabexId != -1) {
            clickLocationData.put("shared_content_id",postMisabexId.toString())
        }


        val buo = BranchShortLinkBuilder(context)


        buo.addTags(tags1.toList())
        buo.setFeature("sharing")
        buo.setAlias("")
        buo.setChannel("Selrevel")
        // The stage carries the localized title chosen for the link type, and it is empty for an
        // unknown type.
        buo.setStage(title)
        buo.setCampaign("")

        if (!TextUtils.isEmpty("")) {
            buo.addParameters(
                    Defines.Jsonkey.ContentTitle.getKey(),
                "")
        }

        if (!TextUtils.isEmpty(identifier)) {
            buo.addParameters(
                Defines.Jsonkey.CanonicalIdentifier.getKey(),
                identifier
            )
        }

        if (!TextUtils.isEmpty(canonicalUrl)) {
            buo.addParameters(
                Defines.Jsonkey.CanonicalUrl.getKey(),
                canonicalUrl
            )
        }

        val array = JSONArray()
        for (keyword in keywords) {
            array.put(keyword)
        }
        if (array.length() > 0) {
            buo.addParameters(
                Defines.Jsonkey.ContentKeyWords.getKey(),
                array)
        }

        if (!TextUtils.isEmpty("")) {
            buo.addParameters(
                Defines.Jsonkey.ContentDesc.getKey(),
                "")
        }

        if (!TextUtils.isEmpty(null)) {
            buo.addParameters(
                Defines.Jsonkey.ContentImgUrl.getKey(),
                null
            )
        }

        run {
            buo.addParameters(
                Defines.Jsonkey.PublicallyIndexable.getKey(),
                "true"
            )
        }

        // A JSONException stops the copying of the remaining metadata keys, but the link is still
        // built.
        try {
            val keys = metadataMap.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                    buo
                        .addParameters(
                            key,
                            metadataMap.get(key)
                        )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        for (key in clickLocationData.keys) {
                buo
                    .addParameters(
                        key,
                        clickLocationData.get(key)
                    )
        }

        val link: String = buo.getShortUrl()


        return link
    }

    /**
     * Returns a new, empty mutable list on each call, so the keyword array stays empty and the
     * ContentKeyWords parameter is not added.
     */
    private fun getKeywords(): MutableCollection<String> {
        val keywords: MutableCollection<String> = ArrayList()
        return keywords
    }
}
