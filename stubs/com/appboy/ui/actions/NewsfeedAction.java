// Stand-in for the legacy Appboy news feed action (not served): carries nothing.
package com.appboy.ui.actions;

public class NewsfeedAction {
}
