package app.discover.click

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GridItemBinding

/**
 * All lateinit fields are assigned in init, so reading one after construction never throws; any of
 * them can still be reassigned.
 */
class StoryViewHolder(binding: GridItemBinding) : BaseViewHolder(binding.root) {
    lateinit var  container: ConstraintLayout
    lateinit var  usernameText: TextView
    lateinit var  thumbImage: ImageView
    lateinit var  separatorLine: ImageView
    lateinit var  borderImage: ImageView
    lateinit var  addButton: ImageView
    lateinit var  exclusiveFlag: ImageView
    lateinit var  liveStickerText: TextView
    lateinit var  addBorderImage: ImageView
    /**
     * Views come from the constructor binding; the companion binding is a separate shared field
     * this class never assigns.
     */
    init {
        container = binding.container
        usernameText = binding.storyUsername
        thumbImage = binding.storyUserThumb
        separatorLine = binding.separatorLine
        borderImage = binding.borderStory
        addBorderImage = binding.addStoryBorder
        addButton = binding.addStoryButton
        exclusiveFlag=binding.storyExclusiveFlag
        liveStickerText = binding.liveStickerStory
    }

    companion object
    {
        lateinit var binding: GridItemBinding
    }

}
