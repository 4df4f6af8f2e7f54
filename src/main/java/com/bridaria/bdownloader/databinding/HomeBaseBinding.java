/*
 * Holds final references to the home screen's views: the link input and its paste icon, the
 * search, action and downloaded buttons, a notification switch, progress text, a toolbar and two
 * ad containers. A subclass maps the inflated views and hands them to the constructor, and the
 * final fields then keep those views.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout bottomAdsLayout;

  public final RelativeLayout contentLayout;

  public final LinearLayout contentLayout2;

  public final Button downloadedButton;

  public final TextInputEditText linkInput;

  public final TextInputLayout linkInputLayout;

  public final Switch notificationSwitch;

  public final ImageView pasteLinkIcon;

  public final LinearLayout pastLayout;

  public final TextView progressText;

  public final Button searchButton;

  public final LinearLayout topAdsLayout;

  public final Toolbar toolbar;

  /**
   * Views are passed by position in this parameter order, which differs from the field order. The
   * bottom and top ad LinearLayouts sit next to each other, so swapping them in a subclass still
   * compiles but puts ads in the wrong container.
   */
  protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button downloadedButton, ImageView pasteLinkIcon, Button searchButton, Button actionButton,
      TextInputLayout linkInputLayout, TextInputEditText linkInput, LinearLayout bottomAdsLayout,
      LinearLayout topAdsLayout, LinearLayout pastLayout, RelativeLayout contentLayout,
      LinearLayout contentLayout2, Switch notificationSwitch, Toolbar toolbar,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadedButton = downloadedButton;
    this.pasteLinkIcon = pasteLinkIcon;
    this.searchButton = searchButton;
    this.actionButton = actionButton;
    this.linkInputLayout = linkInputLayout;
    this.linkInput = linkInput;
    this.bottomAdsLayout = bottomAdsLayout;
    this.topAdsLayout = topAdsLayout;
    this.pastLayout = pastLayout;
    this.contentLayout = contentLayout;
    this.contentLayout2 = contentLayout2;
    this.notificationSwitch = notificationSwitch;
    this.toolbar = toolbar;
    this.progressText = progressText;
  }
}
