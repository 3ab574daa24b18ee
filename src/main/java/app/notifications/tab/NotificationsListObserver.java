/*
 * Sorts a list of notifications into the fragment's five sections, then gives each non-empty
 * section a header. Unread items go to New whatever their date. Read items are placed by their
 * creation time relative to now into Today, Yesterday, This Week or This Month. Sections are only
 * appended to and never cleared here, so a repeated emission adds to whatever the fragment already
 * holds.
 */
package app.notifications.tab;

import app.notification.click.NotificationHeaderItem;
import app.notification.click.NotificationItem;

import com.selrevel.datasource.api.data.notifications.NotificationsData;
import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment;
import com.selrevel.ui.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsListObserver implements Observer {
    public final NotificationsTabFragment fragment;

    public NotificationsListObserver(NotificationsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        NotificationsTabFragment fragment = this.fragment;
        ArrayList list = (ArrayList) it;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Intrinsics.checkNotNullParameter(list, "list");
        // Each element is cast to NotificationsData, and within each section the items keep the
        // input order.
        for (NotificationsData notif : (ArrayList<NotificationsData>) list) {
            if (!notif.getAttributes().getRead()) {
                Intrinsics.checkNotNullExpressionValue(notif, "notif");
                fragment.getNewSection().add(new NotificationItem(notif, fragment));
            } else {
                String createdAt = notif.getAttributes().getCreatedAt();
                // The default is TODAY. It stays TODAY when the parse returns null or when the
                // date falls on the same calendar day as now.
                TimeUtils.TimeWindow timeWindow = TimeUtils.TimeWindow.TODAY;
                Intrinsics.checkNotNullParameter(createdAt, "inputTime");
                try {
                    Locale locale = Locale.getDefault();
                    // A string that does not match this pattern makes parse throw, and the catch
                    // below files the item under This Month.
                    Date parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale).parse(createdAt);
                    Date date = new Date();
                    if (parse != null) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(parse.getTime());
                        Calendar instance2 = Calendar.getInstance();
                        // The age of the item in milliseconds; a negative value means the
                        // timestamp lies in the future.
                        long time = date.getTime() - parse.getTime();
                        // The same year and the same day of year mean today, so only other days
                        // reach the window logic.
                        if (instance2.get(Calendar.YEAR) != instance.get(Calendar.YEAR)
                                || instance2.get(Calendar.DAY_OF_YEAR) != instance.get(Calendar.DAY_OF_YEAR)) {
                            TimeUnit timeUnit = TimeUnit.DAYS;
                            // Yesterday means the previous calendar day. A future timestamp on
                            // another day counts as Today.
                            Calendar yesterday = (Calendar) instance2.clone();
                            yesterday.add(Calendar.DAY_OF_YEAR, -1);
                            if (time < 0) {
                                timeWindow = TimeUtils.TimeWindow.TODAY;
                            } else if (yesterday.get(Calendar.YEAR) == instance.get(Calendar.YEAR)
                                    && yesterday.get(Calendar.DAY_OF_YEAR) == instance.get(Calendar.DAY_OF_YEAR)) {
                                timeWindow = TimeUtils.TimeWindow.YESTERDAY;
                            } else if (time < timeUnit.toMillis(7)) {
                                timeWindow = TimeUtils.TimeWindow.THIS_WEEK;
                            } else {
                                if (time >= timeUnit.toMillis(14)) {
                                    timeUnit.toMillis(30);
                                }
                                // Every older read item ends up here, however old it is.
                                timeWindow = TimeUtils.TimeWindow.THIS_MONTH;
                            }
                        }
                    }
                } catch (Exception unused) {
                    // Any parse failure files the item under This Month.
                    timeWindow = TimeUtils.TimeWindow.THIS_MONTH;
                }
                // Branches on the enum's ordinal, so the section chosen depends on the declaration
                // order of TimeUtils.TimeWindow; an ordinal above 3 adds the item to no section.
                int ordinal = timeWindow.ordinal();
                if (ordinal == 0) {
                    Intrinsics.checkNotNullExpressionValue(notif, "notif");
                    fragment.getTodaySection().add(new NotificationItem(notif, fragment));
                } else if (ordinal == 1) {
                    Intrinsics.checkNotNullExpressionValue(notif, "notif");
                    fragment.getYesterdaySection().add(new NotificationItem(notif, fragment));
                } else if (ordinal == 2) {
                    Intrinsics.checkNotNullExpressionValue(notif, "notif");
                    fragment.getThisWeekSection().add(new NotificationItem(notif, fragment));
                } else if (ordinal == 3) {
                    Intrinsics.checkNotNullExpressionValue(notif, "notif");
                    fragment.getThisMonthSection().add(new NotificationItem(notif, fragment));
                }
            }
        }
        // Headers are set only on sections that hold items, and an empty section gets none.
        if (fragment.getNewSection().getItemCount() > 0) {
            fragment.getNewSection().setHeader(new NotificationHeaderItem("New"));
        }
        if (fragment.getTodaySection().getItemCount() > 0) {
            fragment.getTodaySection().setHeader(new NotificationHeaderItem("Today"));
        }
        if (fragment.getYesterdaySection().getItemCount() > 0) {
            fragment.getYesterdaySection().setHeader(new NotificationHeaderItem("Yesterday"));
        }
        if (fragment.getThisWeekSection().getItemCount() > 0) {
            fragment.getThisWeekSection().setHeader(new NotificationHeaderItem("This Week"));
        }
        if (fragment.getThisMonthSection().getItemCount() > 0) {
            fragment.getThisMonthSection().setHeader(new NotificationHeaderItem("This Month"));
        }
    }
}
