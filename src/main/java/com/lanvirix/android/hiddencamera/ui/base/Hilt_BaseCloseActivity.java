package com.lanvirix.android.hiddencamera.ui.base;

/**
 * Hilt base class for the close activity; it has nothing to inject.
 */
public abstract class Hilt_BaseCloseActivity extends BaseActivity {
  /**
   * Passes 0 as the layout id to BaseActivity.
   */
  protected Hilt_BaseCloseActivity() {
    super(0);
  }

  /**
   * Left empty because this class has no members to inject.
   */
  @Override
  public final void inject() {
  }
}
