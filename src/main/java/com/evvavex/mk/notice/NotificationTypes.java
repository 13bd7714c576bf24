package com.evvavex.mk.notice;

import com.solritec.common.client.data.LocalDataManager;

/**
 * The kinds of notification the app posts (NotificationEntity.type): a notice, which a tap opens
 * in NoticeActivity, or a comic, which a tap opens through the app's deep link.
 */
public class NotificationTypes {
    public static final int NOTICE = 1;
    public static final int BOOK = 2;
    /** The deep link StartProxyActivity takes: BOOK_LINK + "?bookid=..&captid=..". */
    public static final String BOOK_LINK = "cbobimianfeimanhua://" + StartProxyActivity.OPEN_BOOK_HOST;

    /**
     * A known type is enabled while the user keeps the push switch (me tab) on.
     */
    public static boolean isEnabled(int type) {
        // Unknown types are never enabled, whatever the switch says.
        return (type == NOTICE || type == BOOK) && LocalDataManager.getInstance().getReceivePush();
    }

    /** BOOK for a link into the app's reader, NOTICE for anything else. */
    public static int typeOf(String link) {
        // A null link counts as NOTICE; BOOK_LINK + "?bookid=1" gives BOOK.
        return link != null && link.startsWith(BOOK_LINK) ? BOOK : NOTICE;
    }
}
