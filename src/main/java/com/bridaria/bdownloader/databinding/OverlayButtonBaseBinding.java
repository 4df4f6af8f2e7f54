/*
 * Holds a single final reference to an overlay button, which a subclass constructor sets once
 * after the data-binding library has found it.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayButtonBaseBinding extends ViewDataBinding {
  public final Button overlayButton;

  protected OverlayButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button overlayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayButton = overlayButton;
  }
}
