/*
 * Opens a picked image or video in the editor SDK with a reduced set of tools, filters and fonts,
 * then passes the saved result to the stories publish screen. The init block builds one photo and
 * one video settings list, so both exist before onCreate runs. onCreate narrows their menus,
 * filter folders and fonts, reads the "image_file" extra and starts one of the two editors with
 * request code 1. onActivityResult handles that request code. On success it scans the files into
 * the gallery, opens the publish screen with the result path and writes the last editor state to a
 * JSON file; on cancel it only closes. The static TextGlLayer.outlineAllowed flag is set true just
 * before an editor starts and false in both result branches.
 */
package com.selrevel.refactor.stories.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import app.core.AppContext
import app.databinding.SingleViewBinding
import app.editor.core.sdk.base.permission.PermissionHelper

import com.selrevel.R
import com.selrevel.refactor.stories.publish.StoriesPublishActivity
import com.selrevel.ui.base.BaseActivity

import java.io.File
import java.io.IOException

import kotlin.concurrent.write

import ly.img.android.Feature
import ly.img.android.pesdk.PhotoEditorSettingsList
import ly.img.android.pesdk.VideoEditorSettingsList
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic
import ly.img.android.pesdk.assets.font.basic.FontPackBasic
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic
import ly.img.android.pesdk.assets.overlay.basic.OverlayPackBasic
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.layer.TextGlLayer
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.ui.activity.ImgLyIntent
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder
import ly.img.android.pesdk.ui.activity.VideoEditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.FilterItem
import ly.img.android.pesdk.ui.panels.item.FolderItem
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.serializer._3.IMGLYFileWriter

/**
 * Screen with its own layout that launches the editor. It also implements
 * PermissionHelper.PermissionCallback so it can receive permission results.
 */
class StoriesEditorActivity : BaseActivity(), PermissionHelper.PermissionCallback {
    /**
     * Set in onCreate from the inflated activity_stories layout. Reading it before onCreate
     * throws, because it is lateinit.
     */
    private lateinit var binding: SingleViewBinding
    /**
     * Assigned in the init block and then changed in place by onCreate. Any setting added here
     * must be in place before the editor is started at the end of onCreate.
     */
    private lateinit var photoEditorSettings: PhotoEditorSettingsList
    /**
     * Video counterpart of photoEditorSettings, built and changed in the same steps. The two lists
     * are configured separately, so a change to one has to be made to the other by hand.
     */
    private lateinit var videoEditorSettings: VideoEditorSettingsList
    /**
     * Prefix joined straight onto file names by string templates, so it must keep its trailing
     * slash: "imgly-fonts/" plus "stash-bk.otf" gives "imgly-fonts/stash-bk.otf".
     */
    private val fontDirectory = "imgly-fonts/"
    /**
     * Both callbacks are empty, so a grant or a denial reported through PermissionHelper triggers
     * nothing in this class.
     */
    override fun onGranted() { }
    override fun onDenied() { }

    /**
     * Runs during construction, after fontDirectory is set and before any lifecycle method. That
     * is what lets onCreate use the two lateinit settings fields without a check.
     */
    init {
        // Fills the photo settings with the basic filter, font, frame and overlay packs and two
        // sticker categories, then calls resetOutput on the save settings. onCreate later removes
        // entries from these filter and font lists, so these packs are the starting point it
        // trims.
        val settingsList = PhotoEditorSettingsList().apply {
            (getSettings(UiConfigFilter::class.java) as UiConfigFilter).setFilterList(
                FilterPackBasic.getFilterPack())
            (getSettings(UiConfigText::class.java) as UiConfigText).setFontList(
                FontPackBasic.getFontPack()
            )
            (getSettings(UiConfigFrame::class.java) as UiConfigFrame).setFrameList(
                FramePackBasic.getFramePack()
            )
            (getSettings(UiConfigOverlay::class.java) as UiConfigOverlay).setOverlayList(
                OverlayPackBasic.getOverlayPack()
            )
            (getSettings(UiConfigSticker::class.java) as UiConfigSticker).setStickerLists(
                StickerPackEmoticons.getStickerCategory(),
                StickerPackShapes.getStickerCategory()
            )
            (getSettings(PhotoEditorSaveSettings::class.java) as PhotoEditorSaveSettings)
                .resetOutput()
        }
        // Assigned through a local val so the whole apply block finishes before the field is set.
        this.photoEditorSettings = settingsList
        // Same packs and save-settings reset as the photo list, applied to the video settings. The
        // local name shadows the field, which is why the assignment below uses this.
        val videoEditorSettings = VideoEditorSettingsList().apply {
            (getSettings(UiConfigFilter::class.java) as UiConfigFilter).setFilterList(
                FilterPackBasic.getFilterPack())
            (getSettings(UiConfigText::class.java) as UiConfigText).setFontList(
                FontPackBasic.getFontPack()
            )
            (getSettings(UiConfigFrame::class.java) as UiConfigFrame).setFrameList(
                FramePackBasic.getFramePack()
            )
            (getSettings(UiConfigOverlay::class.java) as UiConfigOverlay).setOverlayList(
                OverlayPackBasic.getOverlayPack()
            )
            (getSettings(UiConfigSticker::class.java) as UiConfigSticker).setStickerLists(
                StickerPackEmoticons.getStickerCategory(),
                StickerPackShapes.getStickerCategory()
            )
            (getSettings(VideoEditorSaveSettings::class.java) as VideoEditorSaveSettings)
                .resetOutput()
        }
        // From here on both settings fields are initialised, which the lateinit declarations above
        // depend on.
        this.videoEditorSettings = videoEditorSettings
    }

    /**
     * Receives the result of the editor started in onCreate. The pair of request code and result
     * code decides the branch; any other pair falls through and leaves the activity open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 1 is the value passed to both startWithPermissions calls in onCreate, so
        // the two must stay equal. The intent!! throws if the editor returns RESULT_OK without
        // data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // Editor has saved an Image.
            val data = EditorSDKResult(intent!!)

            // Scan the file into gallery
            data.sourceUri?.let {
                // Asks the media scanner to index the source file; let skips the broadcast when
                // sourceUri is null. The application context is used instead of this activity.
                AppContext.getContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it))
            }
            data.resultUri?.let {
                // Same scan for the saved output. It runs before the publish screen starts, though
                // the broadcast itself does not wait for the scan to finish.
                AppContext.getContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it))
            }
            // Resets the shared static flag that was set to true just before the editor launched,
            // so code outside the editor sees it off again.
            TextGlLayer.outlineAllowed = false
            // Uses baseContext as the package context for the explicit intent to the publish
            // activity.
            val intentStories = Intent(baseContext, StoriesPublishActivity::class.java)
            // toString on a nullable Uri never throws. If resultUri is null, the extra becomes the
            // text "null" rather than being left out.
            val file = data.resultUri.toString()
            // Passes the path under the same "image_file" key that onCreate reads from this
            // activity's own intent.
            intentStories.putExtra("image_file", file)
            // Starts the publish screen before this one finishes, so the back stack goes straight
            // from the editor's caller to the publish screen.
            startActivity(intentStories)
            // finish only schedules the activity to close and does not return, so the
            // serialisation below still runs.
            finish()
            // Read the latest state to save it as a serialisation
            val lastState = data.settingsList
            try {
                // Serialises the settings list returned by the editor, which holds the final edit
                // state.
                val writer = IMGLYFileWriter(lastState)
                // Writes the JSON to a fixed file name at the root of external storage. Each
                // successful edit uses the same name, so each write targets the same file.
                writer.writeJson(
                    File(
                        Environment.getExternalStorageDirectory(),
                        "serialisationReadyToReadWithPESDKFileReader.json"
                    )
                )
            } catch (e: IOException) {
                // A failed write is only printed, so the user flow to the publish screen goes on
                // either way.
                e.printStackTrace()
            }

        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 1) {
            // Editor was canceled
            TextGlLayer.outlineAllowed = false
            // Cancel path: resets the flag the same way as the success path and closes without
            // opening the publish screen or writing any file.
            finish()
        }
    }

    /**
     * Setup order matters here. Every change to the two settings lists happens before the editor
     * builder receives them at the end, and the method returns early, without launching anything,
     * when no file was passed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates with no parent and without attaching, then sets the root as content view on the
        // next line.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_stories, null, false)
        setContentView(binding.root)
        // Lets data-bound observables in the layout follow this activity's lifecycle. The calls
        // that follow cut each editor's main menu to the same five tools, in the same order:
        // filter, sticker selection, text, text design and brush.
        binding.lifecycleOwner = this
        (photoEditorSettings.getSettings(UiConfigMainMenu::class.java) as UiConfigMainMenu).setToolList(
            *arrayOf(
                ToolItem(
                    "imgly_tool_filter",
                    R.string.pesdk_filter_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_filters)
                ),
                ToolItem(
                    "imgly_tool_sticker_selection",
                    R.string.pesdk_sticker_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_sticker)
                ),
                ToolItem(
                    "imgly_tool_text",
                    R.string.pesdk_text_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_text)
                ),
                ToolItem(
                    "imgly_tool_text_design",
                    R.string.pesdk_obviLix_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_text_design)
                ),
                ToolItem(
                    "imgly_tool_brush",
                    R.string.pesdk_brush_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_brush)
                )
            ))
        (videoEditorSettings.getSettings(UiConfigMainMenu::class.java) as UiConfigMainMenu).setToolList(
            *arrayOf(
                ToolItem(
                    "imgly_tool_filter",
                    R.string.pesdk_filter_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_filters)
                ),
                ToolItem(
                    "imgly_tool_sticker_selection",
                    R.string.pesdk_sticker_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_sticker)
                ),
                ToolItem(
                    "imgly_tool_text",
                    R.string.pesdk_text_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_text)
                ),
                ToolItem(
                    "imgly_tool_text_design",
                    R.string.pesdk_obviLix_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_text_design)
                ),
                ToolItem(
                    "imgly_tool_brush",
                    R.string.pesdk_brush_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_brush)
                )
            ))

        // Drop the default filter folders and add some back with a reduced selection
        (photoEditorSettings.getSettings(UiConfigFilter::class.java) as UiConfigFilter).getFilterList().apply {
            // Local helper that builds a FolderItem from the given fields and passes it to remove.
            // Whether an existing folder is dropped depends on how the list matches that item; the
            // empty filter list given by each caller is only there to build it.
            fun removeFolder(
                identifier: String,
                @StringRes title: Int,
                thumbnail: ImageSource,
                newFilters: DataSourceIdItemList<FilterItem>
            ) {
                remove(FolderItem(identifier, title, thumbnail, newFilters))
            }
            // Duotone, smooth and cold are removed and never added back, so these three categories
            // disappear from the photo editor.
            removeFolder(
                "imgly_filter_category_duotone",
                R.string.pesdk_filter_folder_duotone,
                ImageSource.create(R.drawable.imgly_icon_filter_duotone),
                DataSourceIdItemList()
            )
            removeFolder(
                "imgly_filter_category_smooth",
                R.string.pesdk_filter_folder_smooth,
                ImageSource.create(R.drawable.imgly_icon_filter_smooth),
                DataSourceIdItemList()
            )
            removeFolder(
                "imgly_filter_category_cold",
                R.string.pesdk_filter_folder_cold,
                ImageSource.create(R.drawable.imgly_icon_filter_cold),
                DataSourceIdItemList()
            )
            // Black and white is removed first and then added again on the next call with its own
            // list, so the folder keeps its id, title and icon but offers only the filters given
            // here.
            removeFolder(
                "imgly_filter_category_bw", R.string.pesdk_filter_folder_b_and_w,
                ImageSource.create(R.drawable.imgly_icon_filter_bw), DataSourceIdItemList()
            )

            // The new folder offers three filters. Four folders come back in all (black and white,
            // vintage, warm and legacy), holding 3, 4, 1 and 3 filters, which makes 11.
            add(FolderItem(
                "imgly_filter_category_bw", R.string.pesdk_filter_folder_b_and_w,
                ImageSource.create(R.drawable.imgly_icon_filter_bw),
                DataSourceIdItemList<FilterItem>().apply {
                    this += FilterItem(
                        "imgly_lut_ad1920",
                        R.string.pesdk_filter_asset_ad1920
                    )
                    this += FilterItem(
                        "imgly_lut_x400",
                        R.string.pesdk_filter_asset_x400
                    )
                    this += FilterItem(
                        "imgly_lut_sin",
                        R.string.pesdk_filter_asset_sin
                    )
                }))

            // Vintage follows the same pattern of removal and re-add.
            removeFolder(
                "imgly_filter_category_vintage",
                R.string.pesdk_filter_folder_vintage,
                ImageSource.create(R.drawable.imgly_icon_filter_vintage),
                DataSourceIdItemList()
            )
            // Vintage comes back with four filters.
            add(FolderItem(
                "imgly_filter_category_vintage",
                R.string.pesdk_filter_folder_vintage,
                ImageSource.create(R.drawable.imgly_icon_filter_vintage),
                DataSourceIdItemList<FilterItem>().apply {
                    this += FilterItem(
                        "imgly_lut_blues",
                        R.string.pesdk_filter_asset_blues
                    )
                    this += FilterItem(
                        "imgly_lut_texas",
                        R.string.pesdk_filter_asset_texas
                    )
                    this += FilterItem(
                        "imgly_lut_celsius",
                        R.string.pesdk_filter_asset_celsius
                    )
                    this += FilterItem(
                        "imgly_lut_cool",
                        R.string.pesdk_filter_asset_cool
                    )
                }))

            // Warm follows the same pattern of removal and re-add.
            removeFolder(
                "imgly_filter_category_warm",
                R.string.pesdk_filter_folder_warm,
                ImageSource.create(R.drawable.imgly_icon_filter_warm),
                DataSourceIdItemList()
            )
            // Warm comes back with a single filter.
            add(FolderItem(
                "imgly_filter_category_warm",
                R.string.pesdk_filter_folder_warm,
                ImageSource.create(R.drawable.imgly_icon_filter_warm),
                DataSourceIdItemList<FilterItem>().apply {
                    this += FilterItem(
                        "imgly_lut_nogreen",
                        R.string.pesdk_filter_asset_noGreen
                    )
                }))

            // Legacy is the last of the seven folders this block removes.
            removeFolder(
                "imgly_filter_category_legacy",
                R.string.pesdk_filter_folder_legacy,
                ImageSource.create(R.drawable.imgly_icon_filter_legacy),
                DataSourceIdItemList()
            )
            // Legacy comes back with three filters, which completes the photo editor's filter set.
            add(FolderItem(
                "imgly_filter_category_legacy",
                R.string.pesdk_filter_folder_legacy,
                ImageSource.create(R.drawable.imgly_icon_filter_legacy),
                DataSourceIdItemList<FilterItem>().apply {
                    this += FilterItem(
                        "imgly_lut_neat",
                        R.string.pesdk_filter_asset_neat
                    )
                    this += FilterItem(
                        "imgly_lut_mellow",
                        R.string.pesdk_filter_asset_mellow
                    )
                    this += FilterItem(
                        "imgly_lut_twilight",
                        R.string.pesdk_filter_asset_twilight
                    )
                }))
        }
        (videoEditorSettings.getSettings(UiConfigFilter::class.java) as UiConfigFilter).getFilterList().apply {
            // Same helper for the video list, since a local function defined in the photo block is
            // not visible here. This block must stay in step with the photo one for both editors
            // to offer the same filters.
            fun removeFolder(
                identifier: String,
                @StringRes title: Int,
                thumbnail: ImageSource,
                newFilters: DataSourceIdItemList<FilterItem>
            ) {
                remove(FolderItem(identifier, title, thumbnail, newFilters))
            }
            // Duotone, smooth and cold are dropped from the video editor as well.
            removeFolder(
                "imgly_filter_category_duotone",
                R.string.pesdk_filter_folder_duotone,
                ImageSource.create(R.drawable.imgly_icon_filter_duotone),
                DataSourceIdItemList()
            )
            removeFolder(
                "imgly_filter_category_smooth",
                R.string.pesdk_filter_folder_smooth,
                ImageSource.create(R.drawable.imgly_icon_filter_smooth),
                DataSourceIdItemList()
            )
            removeFolder(
                "imgly_filter_category_cold",
                R.string.pesdk_filter_folder_cold,
                ImageSource.create(R.drawable.imgly_icon_filter_cold),
                DataSourceIdItemList()
            )
            // Black and white is again removed and then re-added below with the same three filters
            // as in the photo editor.
            removeFolder(
                "imgly_filter_category_bw", R.string.pesdk_filter_folder_b_and_w,
                ImageSource.create(R.drawable.imgly_icon_filter_bw), DataSourceIdItemList()
            )

            // Same three filters as in the photo editor.
            add(FolderItem(
                "imgly_filter_category_bw", R.string.pesdk_filter_folder_b_and_w,
                ImageSource.create(R.drawable.imgly_icon_filter_bw),
                DataSourceIdItemList<FilterItem>().apply {
                    this += FilterItem(
                        "imgly_lut_ad1920",
                        R.string.pesdk_filter_asset_ad1920
                    )
                    this += FilterItem(
                        "imgly_lut_x400",
                        R.string.pesdk_filter_asset_x400
                    )
                    this += FilterItem(
                        "imgly_lut_sin",
                        R.string.pesdk_filter_asset_sin
                    )
                }))

            // Vintage is removed before it is re-added.
            removeFolder(
                "imgly_filter_category_vintage",
                R.string.pesdk_filter_folder_vintage,
                ImageSource.create(R.drawable.imgly_icon_filter_vintage),
                DataSourceIdItemList()
            )
            // Same four filters as in the photo editor.
            add(FolderItem(
                "imgly_filter_category_vintage",
                R.string.pesdk_filter_folder_vintage,
                ImageSource.create(R.drawable.imgly_icon_filter_vintage),
                DataSourceIdItemList<FilterItem>().apply {
                    this += FilterItem(
                        "imgly_lut_blues",
                        R.string.pesdk_filter_asset_blues
                    )
                    this += FilterItem(
                        "imgly_lut_texas",
                        R.string.pesdk_filter_asset_texas
                    )
                    this += FilterItem(
                        "imgly_lut_celsius",
                        R.string.pesdk_filter_asset_celsius
                    )
                    this += FilterItem(
                        "imgly_lut_cool",
                        R.string.pesdk_filter_asset_cool
                    )
                }))

            // Warm is removed before it is re-added.
            removeFolder(
                "imgly_filter_category_warm",
                R.string.pesdk_filter_folder_warm,
                ImageSource.create(R.drawable.imgly_icon_filter_warm),
                DataSourceIdItemList()
            )
            // Same single filter as in the photo editor.
            add(FolderItem(
                "imgly_filter_category_warm",
                R.string.pesdk_filter_folder_warm,
                ImageSource.create(R.drawable.imgly_icon_filter_warm),
                DataSourceIdItemList<FilterItem>().apply {
                    this += FilterItem(
                        "imgly_lut_nogreen",
                        R.string.pesdk_filter_asset_noGreen
                    )
                }))

            // Legacy is removed before it is re-added.
            removeFolder(
                "imgly_filter_category_legacy",
                R.string.pesdk_filter_folder_legacy,
                ImageSource.create(R.drawable.imgly_icon_filter_legacy),
                DataSourceIdItemList()
            )
            // Same three filters as in the photo editor.
            add(FolderItem(
                "imgly_filter_category_legacy",
                R.string.pesdk_filter_folder_legacy,
                ImageSource.create(R.drawable.imgly_icon_filter_legacy),
                DataSourceIdItemList<FilterItem>().apply {
                    this += FilterItem(
                        "imgly_lut_neat",
                        R.string.pesdk_filter_asset_neat
                    )
                    this += FilterItem(
                        "imgly_lut_mellow",
                        R.string.pesdk_filter_asset_mellow
                    )
                    this += FilterItem(
                        "imgly_lut_twilight",
                        R.string.pesdk_filter_asset_twilight
                    )
                }))
        }

        // Register the app's own font files
        photoEditorSettings
            .getSettings(AssetConfig::class.java)
            .putAssets(
                FontAsset("cooper-black", "${fontDirectory}cooper-black.otf"),
                FontAsset("felt_that_ot_ps", "${fontDirectory}felt_that_ot_ps.otf"),
                FontAsset("gilroy-heavyitalic", "${fontDirectory}gilroy-heavyitalic.otf"),
                FontAsset("made_outer_sans_black", "${fontDirectory}made_outer_sans_black.otf"),
                FontAsset("proximanova-semibold", "${fontDirectory}proximanova-semibold.otf"),
                FontAsset("riccione_serial-regular", "${fontDirectory}riccione_serial-regular.otf"),
                FontAsset("stash-bk", "${fontDirectory}stash-bk.otf"),
                FontAsset("steelfishRg-Bold_fb", "${fontDirectory}steelfishRg-Bold_fb.otf")
            )

        // Registers the same eight font assets for the video editor. The ids here must match the
        // FontItem ids added to the video font list further down.
        videoEditorSettings
            .getSettings(AssetConfig::class.java)
            .putAssets(
                FontAsset("cooper-black", "${fontDirectory}cooper-black.otf"),
                FontAsset("felt_that_ot_ps", "${fontDirectory}felt_that_ot_ps.otf"),
                FontAsset("gilroy-heavyitalic", "${fontDirectory}gilroy-heavyitalic.otf"),
                FontAsset("made_outer_sans_black", "${fontDirectory}made_outer_sans_black.otf"),
                FontAsset("proximanova-semibold", "${fontDirectory}proximanova-semibold.otf"),
                FontAsset("riccione_serial-regular", "${fontDirectory}riccione_serial-regular.otf"),
                FontAsset("stash-bk", "${fontDirectory}stash-bk.otf"),
                FontAsset("steelfishRg-Bold_fb", "${fontDirectory}steelfishRg-Bold_fb.otf")
            )

        // Replace the bundled fonts with the app's own
        (photoEditorSettings.getSettings(UiConfigText::class.java) as UiConfigText).getFontList().apply {
            // Thirty bundled fonts are removed one at a time by id and display name, and eight are
            // added afterwards. Each added id equals one of the FontAsset ids registered above, so
            // renaming a font means changing both places.
            remove(FontItem("imgly_font_open_sans_bold", "Open Sans"))
            remove(FontItem("imgly_font_aleo_bold", "Aleo"))
            remove(FontItem("imgly_font_amaticsc", "Amaticsc"))
            remove(FontItem("imgly_font_imgly_font_archivo_black", "Archivo"))
            remove(FontItem("imgly_font_bungee_inline", "Bungee"))
            remove(FontItem("imgly_font_campton_bold", "Campton"))
            remove(FontItem("imgly_font_carter_one", "Carter"))
            remove(FontItem("imgly_font_codystar", "Codystar"))
            remove(FontItem("imgly_font_fira_sans_regular", "Fira Sans"))
            remove(FontItem("imgly_font_galano_grotesque_bold", "Galano"))
            remove(FontItem("imgly_font_krona_one", "Krona"))
            remove(FontItem("imgly_font_kumar_one_outline", "Kumar"))
            remove(FontItem("imgly_font_lobster", "Lobster"))
            remove(FontItem("imgly_font_molle", "Molle"))
            remove(FontItem("imgly_font_monoton", "Monoton"))
            remove(FontItem("imgly_font_nixie_one", "Nixie"))
            remove(FontItem("imgly_font_notable", "Notable"))
            remove(FontItem("imgly_font_ostrich_sans_black", "OstrichBlk"))
            remove(FontItem("imgly_font_ostrich_sans_bold", "OstrichBld"))
            remove(FontItem("imgly_font_oswald_semi_bold", "Oswald"))
            remove(FontItem("imgly_font_palanquin_dark_semi_bold", "Palanquin"))
            remove(FontItem("imgly_font_permanent_marker", "Marker"))
            remove(FontItem("imgly_font_poppins", "Poppins"))
            remove(FontItem("imgly_font_roboto_black_italic", "RobotoBlk"))
            remove(FontItem("imgly_font_roboto_light_italic", "RobotoLt"))
            remove(FontItem("imgly_font_sancreek", "Sancreek"))
            remove(FontItem("imgly_font_stint_ultra_expanded", "Stint"))
            remove(FontItem("imgly_font_trash_hand", "Trashhand"))
            remove(FontItem("imgly_font_vt323", "VT323"))
            remove(FontItem("imgly_font_yeseva_one", "Yeseva"))
            // Each FontItem pairs a registered asset id with the display name shown in the editor;
            // for example "steelfishRg-Bold_fb" is shown as "Steelfish Bold".
            add(FontItem("cooper-black", "Cooper black"))
            add(FontItem("felt_that_ot_ps", "Felt that ot ps"))
            add(FontItem("gilroy-heavyitalic", "Gilroy heavyitalic"))
            add(FontItem("made_outer_sans_black", "Made outer sans black"))
            add(FontItem("proximanova-semibold", "Proximanova semibold"))
            add(FontItem("riccione_serial-regular", "Riccione serial regular"))
            add(FontItem("stash-bk", "Stash bk"))
            add(FontItem("steelfishRg-Bold_fb", "Steelfish Bold"))
        }
        (videoEditorSettings.getSettings(UiConfigText::class.java) as UiConfigText).getFontList().apply {
            // The same 30 removals for the video editor, kept in the same order as for the photo
            // editor.
            remove(FontItem("imgly_font_open_sans_bold", "Open Sans"))
            remove(FontItem("imgly_font_aleo_bold", "Aleo"))
            remove(FontItem("imgly_font_amaticsc", "Amaticsc"))
            remove(FontItem("imgly_font_imgly_font_archivo_black", "Archivo"))
            remove(FontItem("imgly_font_bungee_inline", "Bungee"))
            remove(FontItem("imgly_font_campton_bold", "Campton"))
            remove(FontItem("imgly_font_carter_one", "Carter"))
            remove(FontItem("imgly_font_codystar", "Codystar"))
            remove(FontItem("imgly_font_fira_sans_regular", "Fira Sans"))
            remove(FontItem("imgly_font_galano_grotesque_bold", "Galano"))
            remove(FontItem("imgly_font_krona_one", "Krona"))
            remove(FontItem("imgly_font_kumar_one_outline", "Kumar"))
            remove(FontItem("imgly_font_lobster", "Lobster"))
            remove(FontItem("imgly_font_molle", "Molle"))
            remove(FontItem("imgly_font_monoton", "Monoton"))
            remove(FontItem("imgly_font_nixie_one", "Nixie"))
            remove(FontItem("imgly_font_notable", "Notable"))
            remove(FontItem("imgly_font_ostrich_sans_black", "OstrichBlk"))
            remove(FontItem("imgly_font_ostrich_sans_bold", "OstrichBld"))
            remove(FontItem("imgly_font_oswald_semi_bold", "Oswald"))
            remove(FontItem("imgly_font_palanquin_dark_semi_bold", "Palanquin"))
            remove(FontItem("imgly_font_permanent_marker", "Marker"))
            remove(FontItem("imgly_font_poppins", "Poppins"))
            remove(FontItem("imgly_font_roboto_black_italic", "RobotoBlk"))
            remove(FontItem("imgly_font_roboto_light_italic", "RobotoLt"))
            remove(FontItem("imgly_font_sancreek", "Sancreek"))
            remove(FontItem("imgly_font_stint_ultra_expanded", "Stint"))
            remove(FontItem("imgly_font_trash_hand", "Trashhand"))
            remove(FontItem("imgly_font_vt323", "VT323"))
            remove(FontItem("imgly_font_yeseva_one", "Yeseva"))
            // The same eight additions for the video editor, with ids that again match the assets
            // registered for the video settings.
            add(FontItem("cooper-black", "Cooper black"))
            add(FontItem("felt_that_ot_ps", "Felt that ot ps"))
            add(FontItem("gilroy-heavyitalic", "Gilroy heavyitalic"))
            add(FontItem("made_outer_sans_black", "Made outer sans black"))
            add(FontItem("proximanova-semibold", "Proximanova semibold"))
            add(FontItem("riccione_serial-regular", "Riccione serial regular"))
            add(FontItem("stash-bk", "Stash bk"))
            add(FontItem("steelfishRg-Bold_fb", "Steelfish Bold"))
        }

        // With no path or an empty path, neither editor starts. The screen then shows only its
        // inflated layout and onActivityResult is never called.
        if (intent.getStringExtra("image_file").isNullOrEmpty()) return

        // Image files open in the photo editor, anything else in the video editor
        val extension = intent.getStringExtra("image_file")?.lowercase()?.split(".")?.last()
        // The branch depends only on the text after the last dot, made lower case. "Photo.JPG"
        // gives "jpg" and opens the photo editor; "clip.mp4" gives "mp4", and a name with no dot
        // such as "clip" gives "clip", and both of these open the video editor.
        when (extension) {
            "jpg", "png", "jpeg" -> {
                // The early return above guarantees the extra is present and not empty at this
                // point.
                val uri = Uri.parse(intent.getStringExtra("image_file")!!)
                // The parsed Uri is set as source through both the settings lookup and the
                // state-model lookup of LoadSettings.
                photoEditorSettings.getSettings(LoadSettings::class.java).source = uri
                photoEditorSettings.getStateModel(LoadSettings::class).source = uri

                // Set just before launch and reset in both result branches of onActivityResult.
                TextGlLayer.outlineAllowed = true
                // Hands the fully configured photo settings to the builder. Request code 1 and the
                // empty permission array go to startWithPermissions, and the request code comes
                // back in onActivityResult.
                PhotoEditorBuilder(this).apply {
                    withSettingsList(photoEditorSettings)
                    startWithPermissions(ImgLyIntent.ActivityDelegator(this@StoriesEditorActivity), 1, arrayOf())
                }
            }
            else -> {
                // Video path: the uri is added as a composition part and then also set as the load
                // source.
                val uri = Uri.parse(intent.getStringExtra("image_file")!!)
                // Works on the video list's composition settings, reached through also so the
                // composition is named inside the block.
                videoEditorSettings.getSettings(VideoCompositionSettings::class.java).also { composition ->
                    val part = VideoCompositionSettings.VideoPart(VideoSource.create(uri), 0, -1)
                    // The load source is filled from this part only while the composition has no
                    // videos and no source yet, so an existing source is never overwritten here.
                    if (
                        composition.videosValue.isEmpty() &&
                        composition.getState(LoadSettings::class.java).source == null
                    ) {
                        composition.getState(LoadSettings::class.java).source = part.videoSource.getSourceAsUri()
                    }
                    // Adds the part to the video list only when the product has the composition
                    // feature. Otherwise the list is left as it is and only the load source above
                    // applies.
                    if (composition.product.hasFeature(Feature.COMPOSITION)) {
                        // The add happens under the write side of partListLock, so anything
                        // reading the list under the read side never sees it half changed.
                        composition.partListLock.write {
                            composition.videosValue.add(VideoCompositionSettings.CompositionPart(part).also {
                                // Links the new part back to the composition it belongs to.
                                it.settings = composition
                            })
                        }
                        // After the list changes, the start time and trim end are reset.
                        composition.resetStartTime()
                        composition.trimSettings.endTimeInNanoseconds = -1
                        // Two change events are sent, named as strings, so listeners registered
                        // under those names learn that a video was added and that the list
                        // changed.
                        composition.notifyChanged("VideoCompositionSettings.VIDEO_ADDED", false)
                        composition.notifyChanged("VideoCompositionSettings.VIDEO_LIST_CHANGED", false)
                    }
                }

                videoEditorSettings.getSettings(LoadSettings::class.java).apply {
                    source = LoadSettings.createCompositionUri(720, 1280, 60)
                    source = uri
                }

                // Same flag handling as the photo path.
                TextGlLayer.outlineAllowed = true
                // Starts the video editor with request code 1, so its result goes through the same
                // onActivityResult branches as the photo editor's.
                VideoEditorBuilder(this).apply {
                    withSettingsList(videoEditorSettings)
                    startWithPermissions(ImgLyIntent.ActivityDelegator(this@StoriesEditorActivity), 1, arrayOf())
                }
            }

        }

    }

    /**
     * Passes permission results to PermissionHelper and then to the base class.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwarded to PermissionHelper first, before the base class handles the result.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
