/*
 * Gives typed access to the views of the promoter_consent_pratinidhi_fragment layout through
 * public final fields. inflate builds the tree and passes its root to bind, which looks up
 * twenty-one child ids in a fixed order. At the first missing id it throws with that id's resource
 * name; otherwise it constructs the binding with every view. The parentRoot field is not looked up
 * by id: it is the root view itself, so parentRoot and getRoot return the same object.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class PromoterConsentPratinidhiFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind needs it to be a LinearLayout, because it is cast both here and
   * for parentRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView benificeryName;

  @NonNull
  public final CustomTextView change;

  @NonNull
  public final ImageView close;

  /**
   * Typed as a plain View, so widget-specific methods are not available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView header;

  /**
   * Held as a TextView, while headerMessageReject is a CustomTextView. Each field's type is the
   * cast applied to the view that bind finds, so changing a view's class in the layout means
   * changing its type here as well, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView headerMessageAccept;

  @NonNull
  public final CustomTextView headerMessageReject;

  @NonNull
  public final RelativeLayout linearContainer;

  @NonNull
  public final Button negative;

  /**
   * Not found by id: bind assigns the root itself here, so this and getRoot() refer to the same
   * view.
   */
  @NonNull
  public final LinearLayout parentRoot;

  @NonNull
  public final CustomTextView phoneNumber;

  @NonNull
  public final Button postive;

  @NonNull
  public final LinearLayout roo2;

  @NonNull
  public final RelativeLayout root1;

  @NonNull
  public final LinearLayout rootLayoutAccepted;

  @NonNull
  public final LinearLayout rootLayoutStatus;

  @NonNull
  public final LinearLayout rootReject;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final CustomTextView termsAndCondition;

  @NonNull
  public final MaterialCheckBox termsCheck;

  @NonNull
  public final CustomTextView title;

  private PromoterConsentPratinidhiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView benificeryName, @NonNull CustomTextView change,
      @NonNull ImageView close, @NonNull View divider, @NonNull CustomTextView header,
      @NonNull TextView headerMessageAccept, @NonNull CustomTextView headerMessageReject,
      @NonNull RelativeLayout linearContainer, @NonNull Button negative,
      @NonNull LinearLayout parentRoot, @NonNull CustomTextView phoneNumber,
      @NonNull Button postive, @NonNull LinearLayout roo2, @NonNull RelativeLayout root1,
      @NonNull LinearLayout rootLayoutAccepted, @NonNull LinearLayout rootLayoutStatus,
      @NonNull LinearLayout rootReject, @NonNull TextView subHeader, @NonNull TextView subTitle,
      @NonNull CustomTextView termsAndCondition, @NonNull MaterialCheckBox termsCheck,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.benificeryName = benificeryName;
    this.change = change;
    this.close = close;
    this.divider = divider;
    this.header = header;
    this.headerMessageAccept = headerMessageAccept;
    this.headerMessageReject = headerMessageReject;
    this.linearContainer = linearContainer;
    this.negative = negative;
    this.parentRoot = parentRoot;
    this.phoneNumber = phoneNumber;
    this.postive = postive;
    this.roo2 = roo2;
    this.root1 = root1;
    this.rootLayoutAccepted = rootLayoutAccepted;
    this.rootLayoutStatus = rootLayoutStatus;
    this.rootReject = rootReject;
    this.subHeader = subHeader;
    this.subTitle = subTitle;
    this.termsAndCondition = termsAndCondition;
    this.termsCheck = termsCheck;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterConsentPratinidhiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterConsentPratinidhiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent gives only layout params and the returned view is the
    // layout's root that bind expects. The addView below does any attaching.
    View root = inflater.inflate(R.layout.promoter_consent_pratinidhi_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterConsentPratinidhiFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the throw after this block. Example: if benificeryName and
    // change are found but close is missing, id still holds R.id.close at the break. The message
    // names close, and no later id is searched.
    missingId: {
      id = R.id.benificeryName;
      CustomTextView benificeryName = ViewBindings.findChildViewById(rootView, id);
      if (benificeryName == null) {
        break missingId;
      }

      id = R.id.change;
      CustomTextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerMessageAccept;
      TextView headerMessageAccept = ViewBindings.findChildViewById(rootView, id);
      if (headerMessageAccept == null) {
        break missingId;
      }

      id = R.id.headerMessageReject;
      CustomTextView headerMessageReject = ViewBindings.findChildViewById(rootView, id);
      if (headerMessageReject == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      RelativeLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.negative;
      Button negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      // The root is cast here, after the first nine lookups, with no id involved. A root that is
      // some other ViewGroup type passes those nine lookups and then fails here with a
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.phoneNumber;
      CustomTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.postive;
      Button postive = ViewBindings.findChildViewById(rootView, id);
      if (postive == null) {
        break missingId;
      }

      id = R.id.roo2;
      LinearLayout roo2 = ViewBindings.findChildViewById(rootView, id);
      if (roo2 == null) {
        break missingId;
      }

      id = R.id.root1;
      RelativeLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.rootLayoutAccepted;
      LinearLayout rootLayoutAccepted = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutAccepted == null) {
        break missingId;
      }

      id = R.id.rootLayoutStatus;
      LinearLayout rootLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutStatus == null) {
        break missingId;
      }

      id = R.id.rootReject;
      LinearLayout rootReject = ViewBindings.findChildViewById(rootView, id);
      if (rootReject == null) {
        break missingId;
      }

      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.termsAndCondition;
      CustomTextView termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.termsCheck;
      MaterialCheckBox termsCheck = ViewBindings.findChildViewById(rootView, id);
      if (termsCheck == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // root is passed as parentRoot, and rootView is cast again for the private root field; both
      // arguments are the same view.
      return new PromoterConsentPratinidhiFragmentBinding((LinearLayout) rootView, benificeryName,
          change, close, divider, header, headerMessageAccept, headerMessageReject, linearContainer,
          negative, root, phoneNumber, postive, roo2, root1, rootLayoutAccepted, rootLayoutStatus,
          rootReject, subHeader, subTitle, termsAndCondition, termsCheck, title);
    }
    // Runs only after a break, with id left on the lookup that failed; getResourceName turns it
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
