package com.tencent.feedback.realtime;

import com.tencent.feedback.common.record.EventRecord;

/**
 * Processes user action records in real time.
 */
public interface ActionProcessor {
    /**
     * Handles a single record.
     */
    public void process(EventRecord event);
}
