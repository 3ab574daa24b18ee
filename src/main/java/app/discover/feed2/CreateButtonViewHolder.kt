/*
 * Binds the create tile of the discover grid: it shows the create container, hides the item
 * container and wires the button and label click handlers chosen by the item's id.
 */
package app.discover.feed2

import app.anim.hide
import app.anim.show
import app.databinding.ProfileCardBinding2
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData

class CreateButtonViewHolder(binding: ProfileCardBinding2, listener: DiscoverListener): DiscoverItemViewHolder(binding, listener) {
    private var listener6 = listener
    /**
     * Read at construction, before any bind, so it keeps the layout's label and lets each bind
     * undo the go-live text left by an earlier livestream item.
     */
    private val defaultCreateText: CharSequence = createText.text

    /**
     * Does not call super.bind, so no avatar or user name is loaded for this tile.
     */
    override fun bind(item: DiscoverResponseData) {

        createContainer.show()
        itemContainer.hide()

        // Ids other than these three attach no listeners; only "livestream" sets the label text,
        // so other ids show the layout's original text.
        createText.text = defaultCreateText
        when (item.id) {
            "livestream" -> {
                createText.text = itemContainer.context.getText(R.string.go_live_button)
                createButton.setOnClickListener(FeedActionsSyncListener(this))
                createText.setOnClickListener(FeedActionsOpenListener(this))
            }
            "plus" -> {
                createButton.setOnClickListener(FeedActionsDismissListener(this))
                createText.setOnClickListener(FeedActionsHostListener(this))
            }
            "misabex" -> {
                createButton.setOnClickListener(FeedActionsRefreshListener(this))
                createText.setOnClickListener(FeedActionsTapListener(this))
            }
        }
    }
}
