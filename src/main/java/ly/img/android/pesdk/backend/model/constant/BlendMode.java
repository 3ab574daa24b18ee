/*
 * Lists the blend modes available to a layer and gives each one a display label.
 */
package ly.img.android.pesdk.backend.model.constant;

/**
 * All available blend-modes of the image-layer
 */

public enum BlendMode {
  NORMAL, OVERLAY, HARD_LIGHT, SOFT_LIGHT, MULTIPLY, DARKEN, LIGHTEN, SCREEN, COLOR_BURN;


  /**
   * HARD_LIGHT gives "hard light" and COLOR_BURN gives "color burn"; none of the nine declared
   * constants reaches the empty-string default.
   */
  public String getName() {
    switch (this) {
      case NORMAL:
        return "normal";
      case OVERLAY:
        return "overlay";
      case HARD_LIGHT:
        return "hard light";
      case SOFT_LIGHT:
        return "soft light";
      case MULTIPLY:
        return "multiply";
      case DARKEN:
        return "darken";
      case LIGHTEN:
        return "lighten";
      case SCREEN:
        return "screen";
      case COLOR_BURN:
        return "color burn";
      default:
        return "";
    }
  }
}
