/*
 * Holds final references to the views of a row layout with two parallel entries, each made of a
 * button, icon, label, layout, progress bar and row container. A subclass constructor supplies all
 * twelve views once, and the class binds no data of its own.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadRowBinding extends ViewDataBinding {
  public final Button firstButton;

  public final ImageView firstIcon;

  public final TextView firstLabel;

  public final LinearLayout firstLayout;

  public final ProgressBar firstProgress;

  public final RelativeLayout firstRow;

  public final Button secondButton;

  public final ImageView secondIcon;

  public final TextView secondLabel;

  public final LinearLayout secondLayout;

  public final ProgressBar secondProgress;

  public final RelativeLayout secondRow;

  /**
   * Parameters are grouped by view type rather than by entry, with first before second inside each
   * type, so a subclass must keep that pairing or the views of the two entries get swapped.
   */
  protected DownloadRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView firstIcon, ImageView secondIcon,
      LinearLayout firstLayout, LinearLayout secondLayout, RelativeLayout firstRow,
      RelativeLayout secondRow, ProgressBar firstProgress, ProgressBar secondProgress,
      TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
