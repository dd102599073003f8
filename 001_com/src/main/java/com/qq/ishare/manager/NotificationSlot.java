package com.qq.ishare.manager;

/**
 * The Class NotificationSlot.
 */
class NotificationSlot {

    /** The manager. */
    final NotificationMgr manager;

    /** The timestamp. */
    long timestamp;

    /** The type. */
    int type;

    /**
     * 
     * @param manager
     * @param type
     * @param timestamp
     */
    public NotificationSlot(NotificationMgr manager, int type, long timestamp) {
        this.manager = manager;
        // Type and timestamp are not final, so their holder can change them after construction.
        this.type = type;
        this.timestamp = timestamp;
    }
}
