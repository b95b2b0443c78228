/*
 * Empty marker interface; the application component is cast to it during startup.
 */
package com.lanvirix.android.hiddencamera;

public interface App_GeneratedInjector {
}
