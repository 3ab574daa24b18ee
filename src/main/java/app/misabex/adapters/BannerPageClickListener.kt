/*
 * Handles taps on the banner pages of the playlist selection fragment. Each tap first closes the
 * fragment's search bar, then takes a copy of the tapped banner item from the view model and
 * routes on its deeplink. Playlist links ask the view model to load that playlist, web URLs open a
 * confirm dialog whose accept action is a UrlOpenDialogClickListener for the link, and any other
 * non-blank link is passed to the hosting BaseActivity as push data under the key "deeplink".
 */
package app.misabex.adapters

import android.net.Uri
import android.view.View
import com.selrevel.R
import com.selrevel.refactor.misabex.soundclip.selector.PlaylistLoadedListener
import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment
import com.selrevel.refactor.model.data.api.dto.misabex.PlayListItemsReponse
import com.selrevel.ui.base.BaseActivity
import com.google.gson.GsonBuilder
import com.zhpan.bannerview.BannerViewPager
import app.dialog.Dialogs
import app.image.ImageLoader

/**
 *
 * A listener which listens
 * to all click events happening in
 * the Banner pager component.
 *
 */
class BannerPageClickListener(private val fragment: TalvodorSelectionFragment) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(view: View?, position: Int) {
        fragment.binding.searchBar.closeSearch()
        // Works on a copy of the banner item made through a JSON round trip
        val dataHolder = fragment.viewModel.bannerItems.value?.get(position)?.let {
            try {
                // A Gson failure during the copy is caught and turned into null.
                GsonBuilder().create().fromJson(GsonBuilder().create().toJson(it), PlayListItemsReponse::class.java)
            } catch (e: Exception) {
                null
            }
        } as PlayListItemsReponse
        val deeplink = dataHolder.deeplink
        // An empty or blank deeplink makes the tap do nothing beyond closing the search bar.
        if (deeplink.isNotEmpty() && deeplink.isNotBlank()) {
            if (deeplink.startsWith("selrevel://playlist")) {
                val uri = Uri.parse(deeplink)
                val id = uri?.getQueryParameter("id")
                if (id != null) {
                    fragment.viewModel.getPlaylistForId(
                        id.toInt(),
                        PlaylistLoadedListener(fragment)
                    )
                }
            } else if (ImageLoader.isUrl(deeplink)) {
                Dialogs.factory.createConfirmDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.dialog_pin_link_intent_title),
                    fragment.getString(R.string.dialog_pin_link_intent_message),
                    fragment.getString(R.string.dialog_pin_link_intent_btn_accept),
                    fragment.getString(R.string.dialog_pin_link_intent_btn_cancel),
                    onAccept = UrlOpenDialogClickListener(deeplink,fragment),
                    onCancel = DismissDialogListener
                ).show()

            } else {
                (fragment.activity as BaseActivity).handlePushData(mapOf("deeplink" to deeplink))
            }
        }

    }

}
