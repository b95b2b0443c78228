/*
 * Stand-in for androidx.viewbinding.ViewBinding (view-binding runtime), which the package registry
 * this build uses does not serve: the interface the generated binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class holding the views of one inflated layout, found by id; the view-binding runtime is not
 * served by the package registry this build uses, so the bindings implement this type instead.
 */
public interface ViewBinding {
  /** The outermost view of the layout. */
  @NonNull
  View getRoot();
}
