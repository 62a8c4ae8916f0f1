/*
 * Binds the login screen layout, a relative layout root holding a logo image, a login button, a
 * view flipper, a logo container and two included sub-layouts, to a typed object. bind finds each
 * child by id in field order and, for the two included layouts, passes the found view to the
 * sub-layout binding's own bind, so a nested binding is built before the next id is looked up. A
 * missing child at either level ends in a NullPointerException naming that id, and no partial
 * binding is returned.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;

public final class PromoterFragLoginfragLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView airtelLogo;

  @NonNull
  public final CustomButton btnLogin;

  /**
   * Binding of the included create-password layout, built from the child_create_pass view rather
   * than inflated separately.
   */
  @NonNull
  public final PromoterLayoutCreatePasswordBinding childCreatePass;

  @NonNull
  public final PromoterLayoutLoginUserBinding childLoginUser;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final RelativeLayout rlALogo;

  private PromoterFragLoginfragLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airtelLogo, @NonNull CustomButton btnLogin,
      @NonNull PromoterLayoutCreatePasswordBinding childCreatePass,
      @NonNull PromoterLayoutLoginUserBinding childLoginUser, @NonNull ViewFlipper flipper,
      @NonNull RelativeLayout rlALogo) {
    this.rootView = rootView;
    this.airtelLogo = airtelLogo;
    this.btnLogin = btnLogin;
    this.childCreatePass = childCreatePass;
    this.childLoginUser = childLoginUser;
    this.flipper = flipper;
    this.rlALogo = rlALogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragLoginfragLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragLoginfragLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_frag_loginfrag_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragLoginfragLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.airtel_logo;
      ImageView airtelLogo = ViewBindings.findChildViewById(rootView, id);
      if (airtelLogo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      CustomButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.child_create_pass;
      // Held as a plain View because only its presence is checked here; its inner views are found
      // by the nested bind below.
      View childCreatePass = ViewBindings.findChildViewById(rootView, id);
      if (childCreatePass == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws for one it cannot
      // find, so such an error can name an id of the sub-layout rather than of this one.
      PromoterLayoutCreatePasswordBinding binding_childCreatePass = PromoterLayoutCreatePasswordBinding.bind(childCreatePass);

      id = R.id.child_login_user;
      View childLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (childLoginUser == null) {
        break missingId;
      }
      PromoterLayoutLoginUserBinding binding_childLoginUser = PromoterLayoutLoginUserBinding.bind(childLoginUser);

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.rl_a_logo;
      RelativeLayout rlALogo = ViewBindings.findChildViewById(rootView, id);
      if (rlALogo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; it runs only after both nested bindings
      // succeeded.
      return new PromoterFragLoginfragLoginBinding((RelativeLayout) rootView, airtelLogo, btnLogin,
          binding_childCreatePass, binding_childLoginUser, flipper, rlALogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
