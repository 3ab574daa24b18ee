package ly.img.android;

/** The editor product a screen or settings list belongs to. */
public enum IMGLYProduct {
    PESDK,
    VESDK,
    UNKNOWN;

    /** Whether this product's licence grants {@code feature}. */
    public boolean hasFeature(Feature feature) {
        return this != UNKNOWN && LicenseManager.getInstance().getLicense(this == VESDK ? SdkType.VESDK : SdkType.PESDK).hasFeature(feature);
    }

    /** Whether the editor shows the maker's branding: unless the licence grants white label. */
    public boolean hasBranding() {
        return !hasFeature(Feature.WHITE_LABEL);
    }
}
