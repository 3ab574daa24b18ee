/*
 * Converts a GetPlayMusicResponse into a LoadResult. The categories, groups and channels in its
 * data become a NodeTree of TrackCategory values, and an error payload becomes a failure produced
 * by the injected ApiExceptionParser. The Context is used only to resolve random cover icons
 * through CoverArt.
 */
package app.garnerex.tracks

import android.content.Context
import android.net.Uri
import app.garnerex.state.LoadResult
import app.collections.NodeTree
import app.collections.NodeTree.TreeNode
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.TrackCategory
import com.fenriro.sdk.garnerex.domain.TrackCategory.Type
import com.fenriro.sdk.garnerex.mubert.ApiException
import com.fenriro.sdk.garnerex.mubert.GetPlayMusicResponse

class GetPlayMusicResponseMapper(
    private val apiExceptionParser: ApiExceptionParser,
    private val context: Context
) : ResponseMapper<GetPlayMusicResponse, NodeTree<TrackCategory>> {
    /**
     * Builds a four-level tree: a root with id 0 and an empty name, then CATEGORY, GROUPS and
     * TRACKS nodes. If both data and error are null, the result is TrackLoadingException.Unknown.
     */
    override fun map(params: GetPlayMusicResponse): LoadResult<NodeTree<TrackCategory>> =
        params.data?.let { categories ->
            val categoryType = Type.CATEGORY

            // The synthetic root has no parent and no cover; it is the parent of every category.
            val rootCategory = TrackCategory(
                0,
                "",
                categoryType,
                Uri.EMPTY,
                null
            )

            val root = TreeNode(rootCategory)

            // Each category and group gets a fresh random cover on every mapping, so covers are
            // not stable between loads; channels get Uri.EMPTY.
            categories.categories.forEach { category ->
                val categoryCategory = TrackCategory(
                    category.categoryId,
                    category.name,
                    categoryType,
                    CoverArt.randomCoverUri(context),
                    rootCategory
                )
                val categoryNode = TreeNode(categoryCategory)

                category.groups.forEach { group ->
                    val groupCategory = TrackCategory(
                        group.groupId,
                        group.name,
                        Type.GROUPS,
                        CoverArt.randomCoverUri(context),
                        categoryCategory
                    )
                    val groupNode = TreeNode(groupCategory)

                    // Parent links live in two places: the parent field of each TrackCategory, and
                    // the TreeNode child lists filled by addChild.
                    group.channels.forEach { channel ->
                        TreeNode(
                            TrackCategory(
                                channel.channelId,
                                channel.name,
                                Type.TRACKS,
                                Uri.EMPTY,
                                groupCategory
                            )
                        ).let {
                            groupNode.addChild(it)
                        }
                    }

                    // A node's children are filled before the node is attached, so each category
                    // subtree is built bottom-up.
                    categoryNode.addChild(groupNode)
                }

                root.addChild(categoryNode)
            }

            // For two categories with three groups each and four channels per group, the tree
            // holds 1 + 2 + 6 + 24 = 33 nodes.
            LoadResult.Data(NodeTree(root))
        } ?: params.error?.let {
            // The error's code and text are rewrapped as an ApiException, so both mappers share
            // the same parsing.
            LoadResult.Failure(apiExceptionParser.parseApiException(ApiException(it.code, it.text)))
        } ?: LoadResult.Failure(TrackLoadingException.Unknown())
}
