/*
 * Holds final references to a coordinator layout, its frame container and a toolbar, which a
 * subclass constructor sets once in that parameter order.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainContentBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout frameContainer;

  public final Toolbar toolbar;

  /**
   * In the concrete binding the coordinator layout is also the root view.
   */
  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, FrameLayout frameContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }
}
