/*
 * Binds the Bluetooth scan layout to typed fields: a ConstraintLayout root holding two
 * FrameLayouts, frContainer and viewAds. Both inflate overloads end in bind, which resolves the
 * children by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.lanvirix.android.hiddencamera.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanvirix.android.hiddencamera.R;

public final class ActivityBluetoothScanBinding implements ViewBinding {
    public final FrameLayout frContainer;
    public final ConstraintLayout rootView;
    public final FrameLayout viewAds;

    public ActivityBluetoothScanBinding(ConstraintLayout rootView, FrameLayout frContainer, FrameLayout viewAds) {
        this.rootView = rootView;
        this.frContainer = frContainer;
        this.viewAds = viewAds;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to create LayoutParams
        // from, so they are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToRoot false and attaches by hand, so the returned root is
        // the layout's own root rather than the parent. If attachToParent is true with a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_bluetooth_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBluetoothScanBinding bind(@NonNull View rootView) {
        // Each id is looked up in turn; the first one missing is named in the exception.
        int id;
        missingId: {
            id = R.id.frContainer;
            // findChildViewById searches below the root, not the root itself. Because its return
            // type is generic, a view of another class under this id fails with ClassCastException
            // at the assignment.
            FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
            if (frContainer == null) {
                break missingId;
            }

            id = R.id.viewAds;
            FrameLayout viewAds = ViewBindings.findChildViewById(rootView, id);
            if (viewAds == null) {
                break missingId;
            }

            return new ActivityBluetoothScanBinding((ConstraintLayout) rootView, frContainer,
                    viewAds);
        }
        // After a break, id still holds the id that failed, and getResourceName gives its full
        // package:type/entry name. For example, a missing viewAds is reported even though
        // frContainer was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
