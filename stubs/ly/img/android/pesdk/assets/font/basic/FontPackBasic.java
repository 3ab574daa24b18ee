/*
 * Stand-in for the photo editor vendor's basic font asset pack (not in the tree, not served).
 * It lists the bundled fonts by id and name, as the app's story editor knows them; the font files
 * themselves are not part of this build.
 */
package ly.img.android.pesdk.assets.font.basic;

import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public final class FontPackBasic {

    private static final String[][] FONTS = {
            {"imgly_font_open_sans_bold", "Open Sans"},
            {"imgly_font_aleo_bold", "Aleo"},
            {"imgly_font_amaticsc", "Amaticsc"},
            {"imgly_font_imgly_font_archivo_black", "Archivo"},
            {"imgly_font_bungee_inline", "Bungee"},
            {"imgly_font_campton_bold", "Campton"},
            {"imgly_font_carter_one", "Carter"},
            {"imgly_font_codystar", "Codystar"},
            {"imgly_font_fira_sans_regular", "Fira Sans"},
            {"imgly_font_galano_grotesque_bold", "Galano"},
            {"imgly_font_krona_one", "Krona"},
            {"imgly_font_kumar_one_outline", "Kumar"},
            {"imgly_font_lobster", "Lobster"},
            {"imgly_font_molle", "Molle"},
            {"imgly_font_monoton", "Monoton"},
            {"imgly_font_nixie_one", "Nixie"},
            {"imgly_font_notable", "Notable"},
            {"imgly_font_ostrich_sans_black", "OstrichBlk"},
            {"imgly_font_ostrich_sans_bold", "OstrichBld"},
            {"imgly_font_oswald_semi_bold", "Oswald"},
            {"imgly_font_palanquin_dark_semi_bold", "Palanquin"},
            {"imgly_font_permanent_marker", "Marker"},
            {"imgly_font_poppins", "Poppins"},
            {"imgly_font_roboto_black_italic", "RobotoBlk"},
            {"imgly_font_roboto_light_italic", "RobotoLt"},
            {"imgly_font_sancreek", "Sancreek"},
            {"imgly_font_stint_ultra_expanded", "Stint"},
            {"imgly_font_trash_hand", "Trashhand"},
            {"imgly_font_vt323", "VT323"},
            {"imgly_font_yeseva_one", "Yeseva"},
    };

    private FontPackBasic() {
    }

    /** The pack's fonts, in the order the text tool lists them. */
    public static DataSourceIdItemList<FontItem> getFontPack() {
        DataSourceIdItemList<FontItem> pack = new DataSourceIdItemList<>();
        for (String[] font : FONTS) {
            pack.add(new FontItem(font[0], font[1]));
        }
        return pack;
    }
}
