/*
 * Holds final references to a search screen's views: the link input, a paste icon, the search,
 * action and downloaded buttons, a switch, progress text, ad containers, the content and search
 * layouts, and a toolbar typed only as View. A subclass supplies them once, in parameter order.
 */
package com.bridaria.bdownloader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchBaseBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout bottomAdsLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout contentLayout2;

  public final Button downloadedButton;

  /**
   * Typed as plain View, so callers need their own cast to use any toolbar methods.
   */
  public final View kmToolbar;

  public final TextInputEditText linkInput;

  public final TextInputLayout linkInputLayout;

  public final Switch notificationSwitch;

  public final ImageView pasteLinkIcon;

  /**
   * A RelativeLayout here, whereas the home bindings use a LinearLayout for their paste layout.
   */
  public final RelativeLayout pastLayout;

  public final TextView progressText;

  public final Button searchButton;

  public final RelativeLayout searchLayout;

  public final LinearLayout topAdsLayout;

  /**
   * Parameter order differs from field order: the View for kmToolbar comes seventh, between the
   * link field and the bottom ads layout, and a subclass must follow this order.
   */
  protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button downloadedButton, ImageView pasteLinkIcon, Button searchButton, Button actionButton,
      TextInputLayout linkInputLayout, TextInputEditText linkInput, View kmToolbar,
      LinearLayout bottomAdsLayout, LinearLayout topAdsLayout, RelativeLayout pastLayout,
      RelativeLayout searchLayout, LinearLayout contentLayout, LinearLayout contentLayout2,
      Switch notificationSwitch, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadedButton = downloadedButton;
    this.pasteLinkIcon = pasteLinkIcon;
    this.searchButton = searchButton;
    this.actionButton = actionButton;
    this.linkInputLayout = linkInputLayout;
    this.linkInput = linkInput;
    this.kmToolbar = kmToolbar;
    this.bottomAdsLayout = bottomAdsLayout;
    this.topAdsLayout = topAdsLayout;
    this.pastLayout = pastLayout;
    this.searchLayout = searchLayout;
    this.contentLayout = contentLayout;
    this.contentLayout2 = contentLayout2;
    this.notificationSwitch = notificationSwitch;
    this.progressText = progressText;
  }
}
