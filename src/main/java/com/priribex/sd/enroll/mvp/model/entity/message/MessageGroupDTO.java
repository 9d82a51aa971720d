/*
 * Holds a group summary with getters only. Nothing here works out the count or picks the latest
 * subject; both arrive as given.
 */
package com.priribex.sd.enroll.mvp.model.entity.message;

/**
 * One group of the user's messages (by sender or kind): its tag and name, how many of its messages
 * are unread, and the subject of the latest one.
 */
public class MessageGroupDTO {

    private String groupTag;
    private String groupTagName;
    /**
     * An int, so a reply without it reads 0, which looks the same as nothing unread.
     */
    private int unreadCount;
    private String latestSubject;

    public String getGroupTag() {
        return groupTag;
    }

    public String getGroupTagName() {
        return groupTagName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getLatestSubject() {
        return latestSubject;
    }
}
