/*
 * Abstract base that stores the given array of permission names uncopied.
 */
package com.lanvirix.android.hiddencamera.utils.permissions;

public abstract class Permission {

    public Permission(String[] permissions) {
        this.permissions = permissions;
    }

    public final String[] permissions;

}
