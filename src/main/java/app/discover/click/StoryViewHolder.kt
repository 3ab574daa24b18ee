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
    // GridItemBinding (story_view_item) names its views by slot, not by id.
    init {
        container = binding.panel
        usernameText = binding.footer
        thumbImage = binding.badgeThree
        separatorLine = binding.badgeOne
        borderImage = binding.rightIcon
        addBorderImage = binding.leftIcon
        addButton = binding.topIcon
        exclusiveFlag=binding.badgeTwo
        liveStickerText = binding.label
    }

    companion object
    {
        lateinit var binding: GridItemBinding
    }

}
