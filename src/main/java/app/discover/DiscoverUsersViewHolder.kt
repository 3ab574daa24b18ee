/*
 * Base holder for audio rows on the shared media layout. bind re-reads the item's attributes as
 * audio attributes. With two or more users it shows two stacked avatars, otherwise one centred
 * avatar. Taps on the main image go to a click listener built from this holder and those
 * attributes. Subclasses call super.bind and then adjust the images.
 */
package app.discover

import com.google.gson.GsonBuilder
import android.view.View
import android.widget.ImageView
import app.databinding.MediaItemBinding
import app.discover.click.BaseViewHolder
import app.image.ImageLoader
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.datasource.api.data.discover.SelrevelAudioAttributes

abstract class DiscoverUsersViewHolder(
    val binding: MediaItemBinding,
    val listener: DiscoverListener
) : BaseViewHolder(binding.root) {

    val imageBack: ImageView = binding.userImageBack
    val imageFront: ImageView = binding.userImageFront
    val imageCenter: ImageView = binding.userImageCenter
    val image: ImageView = binding.image
    val audioTag: ImageView = binding.selrevelAudioTag

    open fun bind(currentItem: DiscoverResponseData) {
        // A failed parse is rethrown with its original cause
        val attributes = (try {
            GsonBuilder().create().fromJson(
                GsonBuilder().create().toJson(currentItem.attributes),
                SelrevelAudioAttributes::class.java
            )
        } catch (e: Exception) {
            throw IllegalStateException("Item attributes could not be read as audio attributes", e)
        }) as SelrevelAudioAttributes

        // Only the first two users get images, and any beyond index 1 are ignored. With an empty
        // user list nothing is loaded, but the centre image is still made visible below.
        if (attributes.users.size > 1) {
            attributes.users.forEachIndexed { index, userData ->
                when (index) {
                    0 -> ImageLoader.loadUserImage(imageBack, binding.root.context, userData.image)
                    1 -> ImageLoader.loadUserImage(imageFront, binding.root.context, userData.image)
                }
            }
        } else if (attributes.users.isNotEmpty()) {
            ImageLoader.loadUserImage(imageCenter, binding.root.context, attributes.users[0].image)
        }

        // Visibility is set on every bind because holders are reused, and a recycled row could
        // otherwise keep the previous item's avatar layout.
        if (attributes.users.size > 1) {
            imageCenter.visibility = View.GONE
            imageBack.visibility = View.VISIBLE
            imageFront.visibility = View.VISIBLE
        } else {
            imageCenter.visibility = View.VISIBLE
            imageBack.visibility = View.GONE
            imageFront.visibility = View.GONE
        }

        image.setOnClickListener(
            AudioAttributesClickListener(
                this,
                attributes
            )
        )
    }
}
