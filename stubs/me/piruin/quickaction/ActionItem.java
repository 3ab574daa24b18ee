// Stand-in for me.piruin:quickaction's ActionItem (the library is not served by the registry): one entry of a
// QuickAction menu, an id and a title.
package me.piruin.quickaction;

public class ActionItem {
    private final int actionId;
    private final String title;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }
}
