// Stand-in for MPAndroidChart's Description (JitPack-only, not served): the chart's description text, on or off.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;
    private String text = "Description Label";

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
