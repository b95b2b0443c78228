/*
 * Contract for analytics events: each implementer supplies its event name string.
 */
package com.lanvirix.android.hiddencamera.data.tracking.base;

public interface FirebaseEvent {
    public String getEventName();
}
