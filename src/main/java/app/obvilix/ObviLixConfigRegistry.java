/*
 * Registers the text-design layouts as assets when an instance is constructed. It fetches the
 * AssetConfig settings from the given StateAccess and hands eighteen layout instances to it in one
 * putAssets call. Six of them are built with an explicit string identifier plus a static font or
 * banderole list taken from their own class. The rest use no-argument constructors.
 */
package app.obvilix;

import app.state.events.StateAccess;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixBlocks;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixBlocksCondensed;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixBlocksLight;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixCelebrate;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixCelebrateSimple;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixEqualWidth;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixEqualWidthFat;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixMasked;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixMaskedBadge;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixMaskedSpeechBubble;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixMaskedSpeechBubbleComic;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixMultiline;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixParticles;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixRotated;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixSunshine;
import ly.img.android.pesdk.backend.text_design.layout.ObviLixWatercolor;
import ly.img.android.pesdk.backend.text_design.layout.legacy.ObviLixBlocksLight_V3_5_0;
import ly.img.android.pesdk.backend.text_design.layout.legacy.ObviLixSunshine_V3_5_0;

public class ObviLixConfigRegistry {
    /**
     * All work happens as a side effect of construction and no fields are kept, so each new
     * instance repeats the putAssets call with fresh layout objects.
     */
    public ObviLixConfigRegistry(StateAccess stateAccess) {
        AssetConfig assetConfig = stateAccess.getSettings(AssetConfig.class);
        // ObviLixBlocksLight_V3_5_0 and ObviLixSunshine_V3_5_0 come from the legacy package and
        // are registered next to ObviLixBlocksLight and ObviLixSunshine, so both forms are offered
        // as assets. The argument order here is the order passed to putAssets.
        assetConfig.putAssets(
                new ObviLixBlocks("imgly_text_design_blocks", ObviLixBlocks.defaultFonts, ObviLixBlocks.defaultBanderoles),
                new ObviLixBlocksCondensed(),
                new ObviLixBlocksLight(),
                new ObviLixBlocksLight_V3_5_0(),
                new ObviLixCelebrate("imgly_text_design_celebrate", ObviLixCelebrate.defaultFonts, ObviLixCelebrate.celebrateBanderoles),
                new ObviLixCelebrateSimple(),
                new ObviLixEqualWidth("imgly_text_design_equal_width", ObviLixEqualWidth.fonts),
                new ObviLixEqualWidthFat(),
                new ObviLixMasked("imgly_text_design_masked", ObviLixMasked.p),
                new ObviLixMaskedBadge(),
                new ObviLixMaskedSpeechBubble("imgly_text_design_masked_speech_bubble", ObviLixMaskedSpeechBubble.defaultFonts),
                new ObviLixMaskedSpeechBubbleComic(),
                new ObviLixMultiline(),
                new ObviLixParticles(),
                new ObviLixRotated(),
                new ObviLixSunshine("imgly_text_design_sunshine", ObviLixSunshine.permanentMarkerFonts),
                new ObviLixSunshine_V3_5_0(),
                new ObviLixWatercolor()
        );
    }
}
