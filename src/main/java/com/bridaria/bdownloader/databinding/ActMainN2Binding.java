/*
 * Declares final references to the views of the act_main_n2 layout, which a subclass constructor
 * fills once. Inflation goes through the data-binding library, which creates the concrete binding
 * for that layout resource and returns it with the views already mapped. No data is bound here;
 * callers use the fields directly.
 */
package com.bridaria.bdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bridaria.video.downloader.like.R;

public abstract class ActMainN2Binding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout bottomAdsLayout;

  public final TextView bottomAdsLabel;

  public final LinearLayout contentLayout2;

  public final Button downloadedButton;

  public final TextInputEditText linkInput;

  public final TextInputLayout linkInputLayout;

  public final Switch notificationSwitch;

  public final Button pasteLinkButton;

  public final LinearLayout pastLayout;

  public final TextView progressText;

  public final Button searchButton;

  public final Toolbar toolbar;

  public final LinearLayout topAdsLayout;

  public final LinearLayout topContentLayout;

  public final TextView topAdsLabel;

  /**
   * Arguments arrive in a different order from the field declarations, so a subclass must pass
   * views by position in this parameter order: the downloaded, paste, search and action buttons,
   * then the input layout and field, then the bottom, top, paste, second-content and top-content
   * layouts, then the two labels, the switch, the toolbar and the progress text.
   */
  protected ActMainN2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button downloadedButton, Button pasteLinkButton, Button searchButton, Button actionButton,
      TextInputLayout linkInputLayout, TextInputEditText linkInput,
      LinearLayout bottomAdsLayout, LinearLayout topAdsLayout, LinearLayout pastLayout,
      LinearLayout contentLayout2, LinearLayout topContentLayout, TextView bottomAdsLabel,
      TextView topAdsLabel, Switch notificationSwitch,
      Toolbar toolbar, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.downloadedButton = downloadedButton;
    this.pasteLinkButton = pasteLinkButton;
    this.searchButton = searchButton;
    this.linkInputLayout = linkInputLayout;
    this.linkInput = linkInput;
    this.bottomAdsLayout = bottomAdsLayout;
    this.topAdsLayout = topAdsLayout;
    this.pastLayout = pastLayout;
    this.contentLayout2 = contentLayout2;
    this.topContentLayout = topContentLayout;
    this.bottomAdsLabel = bottomAdsLabel;
    this.topAdsLabel = topAdsLabel;
    this.notificationSwitch = notificationSwitch;
    this.toolbar = toolbar;
    this.progressText = progressText;
  }

  /**
   * Uses the default binding component set in DataBindingUtil; a specific component can be passed
   * only through the deprecated overload.
   */
  public static ActMainN2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMainN2Binding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching (null, false), so the caller must add the
    // returned root view to a hierarchy itself.
    return inflateInternal(inflater, R.layout.act_main_n2, null, false, component);
  }
}
