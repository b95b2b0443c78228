/*
 * Contract for analytics parameters: each implementer supplies the parameter's name string.
 */
package com.lanvirix.android.hiddencamera.data.tracking.base;

public interface FirebaseTrackingParam {
    public String getParamName();
}
