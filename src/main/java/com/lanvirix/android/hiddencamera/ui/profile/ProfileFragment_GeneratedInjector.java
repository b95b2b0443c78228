/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.lanvirix.android.hiddencamera.ui.profile;

public interface ProfileFragment_GeneratedInjector {
}
