/*
 * Declares one callback that receives a NotificationsTabFragment to attach.
 */
package app.notifications.tab;

import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment;

public interface TabFragmentBinder {
    void attach(NotificationsTabFragment fragment);
}
