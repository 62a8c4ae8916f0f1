/*
 * Turns the troubleshooting bottom-sheet layout into one object holding typed references to its
 * root LinearLayout, two buttons and eight text views. Either inflate overload inflates the layout
 * unattached, optionally adds it to the given parent, and hands the root to bind. bind looks up
 * each required child by id in a fixed order and either builds the binding or throws, naming the
 * first missing id. All fields are final and set only by the private constructor, so a binding
 * exists only when every view was found.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterBottomSheetTroubleshootingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView: bind casts the root view itself into this field, so it and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout bottomSheetTroubleshooting;

  @NonNull
  public final Button btDnsAgain;

  @NonNull
  public final Button btGtSetting;

  @NonNull
  public final TextView gpsText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTsSteps1;

  @NonNull
  public final TextView tvTsSteps2;

  @NonNull
  public final TextView tvTsSteps3;

  private PromoterBottomSheetTroubleshootingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetTroubleshooting, @NonNull Button btDnsAgain,
      @NonNull Button btGtSetting, @NonNull TextView gpsText, @NonNull TextView headerText,
      @NonNull TextView tvClose, @NonNull TextView tvManufacturer, @NonNull TextView tvNote,
      @NonNull TextView tvTsSteps1, @NonNull TextView tvTsSteps2, @NonNull TextView tvTsSteps3) {
    this.rootView = rootView;
    this.bottomSheetTroubleshooting = bottomSheetTroubleshooting;
    this.btDnsAgain = btDnsAgain;
    this.btGtSetting = btGtSetting;
    this.gpsText = gpsText;
    this.headerText = headerText;
    this.tvClose = tvClose;
    this.tvManufacturer = tvManufacturer;
    this.tvNote = tvNote;
    this.tvTsSteps1 = tvTsSteps1;
    this.tvTsSteps2 = tvTsSteps2;
    this.tvTsSteps3 = tvTsSteps3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterBottomSheetTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the
    // returned root carries none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterBottomSheetTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the inflater would otherwise return
    // the parent instead of the inflated root. The parent still supplies layout params, and the
    // addView below does the attaching. A true attachToParent with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.promoter_bottom_sheet_troubleshooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterBottomSheetTroubleshootingBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast is unchecked and comes before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-id exception.
      LinearLayout bottomSheetTroubleshooting = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it names the view that was missing;
      // when several are missing, only the first in this order, starting with bt_dns_again, is
      // reported.
      id = R.id.bt_dns_again;
      Button btDnsAgain = ViewBindings.findChildViewById(rootView, id);
      if (btDnsAgain == null) {
        break missingId;
      }

      id = R.id.bt_gt_setting;
      Button btGtSetting = ViewBindings.findChildViewById(rootView, id);
      if (btGtSetting == null) {
        break missingId;
      }

      id = R.id.gps_text;
      TextView gpsText = ViewBindings.findChildViewById(rootView, id);
      if (gpsText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_ts_steps1;
      TextView tvTsSteps1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTsSteps1 == null) {
        break missingId;
      }

      id = R.id.tv_ts_steps2;
      TextView tvTsSteps2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTsSteps2 == null) {
        break missingId;
      }

      id = R.id.tv_ts_steps3;
      TextView tvTsSteps3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTsSteps3 == null) {
        break missingId;
      }

      return new PromoterBottomSheetTroubleshootingBinding((LinearLayout) rootView,
          bottomSheetTroubleshooting, btDnsAgain, btGtSetting, gpsText, headerText, tvClose,
          tvManufacturer, tvNote, tvTsSteps1, tvTsSteps2, tvTsSteps3);
    }
    // Converts the numeric id into its resource name; for example, if tv_note is absent the
    // message ends in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
