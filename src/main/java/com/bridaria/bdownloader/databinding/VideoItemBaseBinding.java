/*
 * Holds final references to the views of a video item: an image with a play button, a circular
 * progress bar, a waiting text, close and action buttons, two spacers and an ad container, grouped
 * in download, image and buttons layouts. A subclass passes them in once, in parameter order.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
  public final Button closeButton;

  public final CircularProgressBar progressBar;

  public final LinearLayout adsLayout;

  public final LinearLayout buttonsLayout;

  public final RelativeLayout downloadLayout;

  public final Space fakeSpace;

  public final Space fakeSpace3;

  public final ImageView imageView;

  public final RelativeLayout imageLayout;

  public final Button oneButton;

  public final ImageView playButton;

  public final TextView waitingText;

  /**
   * Parameter order differs from field order, and same-typed pairs (two Buttons, two Spaces, two
   * RelativeLayouts) can be swapped by a subclass without any compile error.
   */
  protected VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, Button oneButton, ImageView playButton, CircularProgressBar progressBar,
      Space fakeSpace, Space fakeSpace3, ImageView imageView, LinearLayout adsLayout,
      LinearLayout buttonsLayout, RelativeLayout downloadLayout, RelativeLayout imageLayout,
      TextView waitingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.oneButton = oneButton;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.fakeSpace = fakeSpace;
    this.fakeSpace3 = fakeSpace3;
    this.imageView = imageView;
    this.adsLayout = adsLayout;
    this.buttonsLayout = buttonsLayout;
    this.downloadLayout = downloadLayout;
    this.imageLayout = imageLayout;
    this.waitingText = waitingText;
  }
}
