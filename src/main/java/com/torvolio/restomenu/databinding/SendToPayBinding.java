/*
 * Binds the send_to_pay layout, a form under a LinearLayout root with text inputs, labels, wrapper
 * layouts, a camera icon image, a round profile image, a language spinner and an add button. The
 * inflate overloads load the layout and call bind. bind looks up all eighteen child views by id in
 * a fixed order and stores them in public final fields. Any absent child aborts the whole bind
 * with a NullPointerException naming its id, so every id must stay in the layout.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torvolio.restomenu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SendToPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBrandName;

  /**
   * Despite the et prefix this field is typed as TextView, so it exposes no EditText-specific
   * methods; an EditText in the layout still fits, since EditText extends TextView.
   */
  @NonNull
  public final TextView etBusinessAddress;

  @NonNull
  public final EditText etBusinessMail;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final LinearLayout llFNameLayout;

  @NonNull
  public final LinearLayout llMailLayout;

  @NonNull
  public final LinearLayout llNameLayout;

  @NonNull
  public final LinearLayout llNsNumberLayout;

  @NonNull
  public final LinearLayout llZipCodeLayout;

  /**
   * A separate view from llZipCodeLayout, bound by its own id ll_zipCodeLayoutv.
   */
  @NonNull
  public final LinearLayout llZipCodeLayoutv;

  /**
   * Typed as the Material Components button, so the view in the layout must be a MaterialButton.
   */
  @NonNull
  public final MaterialButton mbAddBtn;

  /**
   * Comes from the CircleImageView library; the layout view with id profile_image must be of that
   * class.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Spinner for a language choice; this binding does not set its entries.
   */
  @NonNull
  public final Spinner spinnerLanguages;

  @NonNull
  public final TextView tvFLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMailLabel;

  @NonNull
  public final TextView tvNsNumberLabel;

  @NonNull
  public final TextView tvSelectLanguageLabel;

  /**
   * Parameters arrive in the same order in which bind resolves them; adding a view means extending
   * this list, the fields and the bind call together.
   */
  private SendToPayBinding(@NonNull LinearLayout rootView, @NonNull EditText etBrandName,
      @NonNull TextView etBusinessAddress, @NonNull EditText etBusinessMail,
      @NonNull ImageView ivCameraIcon, @NonNull LinearLayout llFNameLayout,
      @NonNull LinearLayout llMailLayout, @NonNull LinearLayout llNameLayout,
      @NonNull LinearLayout llNsNumberLayout, @NonNull LinearLayout llZipCodeLayout,
      @NonNull LinearLayout llZipCodeLayoutv, @NonNull MaterialButton mbAddBtn,
      @NonNull CircleImageView profileImage, @NonNull Spinner spinnerLanguages,
      @NonNull TextView tvFLabel, @NonNull TextView tvLabel, @NonNull TextView tvMailLabel,
      @NonNull TextView tvNsNumberLabel, @NonNull TextView tvSelectLanguageLabel) {
    this.rootView = rootView;
    this.etBrandName = etBrandName;
    this.etBusinessAddress = etBusinessAddress;
    this.etBusinessMail = etBusinessMail;
    this.ivCameraIcon = ivCameraIcon;
    this.llFNameLayout = llFNameLayout;
    this.llMailLayout = llMailLayout;
    this.llNameLayout = llNameLayout;
    this.llNsNumberLayout = llNsNumberLayout;
    this.llZipCodeLayout = llZipCodeLayout;
    this.llZipCodeLayoutv = llZipCodeLayoutv;
    this.mbAddBtn = mbAddBtn;
    this.profileImage = profileImage;
    this.spinnerLanguages = spinnerLanguages;
    this.tvFLabel = tvFLabel;
    this.tvLabel = tvLabel;
    this.tvMailLabel = tvMailLabel;
    this.tvNsNumberLabel = tvNsNumberLabel;
    this.tvSelectLanguageLabel = tvSelectLanguageLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // addView call, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.send_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendToPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves the failing id behind; e.g. a
      // layout missing both et_businessMail and mb_addBtn reports only et_businessMail, the one
      // checked first.
      id = R.id.et_brandName;
      EditText etBrandName = ViewBindings.findChildViewById(rootView, id);
      if (etBrandName == null) {
        break missingId;
      }

      id = R.id.et_businessAddress;
      TextView etBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessAddress == null) {
        break missingId;
      }

      id = R.id.et_businessMail;
      EditText etBusinessMail = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessMail == null) {
        break missingId;
      }

      id = R.id.iv_cameraIcon;
      ImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.ll_fNameLayout;
      LinearLayout llFNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_mailLayout;
      LinearLayout llMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMailLayout == null) {
        break missingId;
      }

      id = R.id.ll_nameLayout;
      LinearLayout llNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_nsNumberLayout;
      LinearLayout llNsNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNsNumberLayout == null) {
        break missingId;
      }

      id = R.id.ll_zipCodeLayout;
      LinearLayout llZipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llZipCodeLayout == null) {
        break missingId;
      }

      // A distinct id from ll_zipCodeLayout above; both must exist for bind to succeed.
      id = R.id.ll_zipCodeLayoutv;
      LinearLayout llZipCodeLayoutv = ViewBindings.findChildViewById(rootView, id);
      if (llZipCodeLayoutv == null) {
        break missingId;
      }

      id = R.id.mb_addBtn;
      MaterialButton mbAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (mbAddBtn == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The generic lookup takes CircleImageView from the assignment, so a different view type
      // here throws ClassCastException rather than the missing-id error.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.spinnerLanguages;
      Spinner spinnerLanguages = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguages == null) {
        break missingId;
      }

      id = R.id.tv_fLabel;
      TextView tvFLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFLabel == null) {
        break missingId;
      }

      id = R.id.tv_Label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_mailLabel;
      TextView tvMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMailLabel == null) {
        break missingId;
      }

      id = R.id.tv_nsNumberLabel;
      TextView tvNsNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNsNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_selectLanguageLabel;
      TextView tvSelectLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguageLabel == null) {
        break missingId;
      }

      // All eighteen children were found; the root cast requires the top element of send_to_pay to
      // be a LinearLayout.
      return new SendToPayBinding((LinearLayout) rootView, etBrandName, etBusinessAddress,
          etBusinessMail, ivCameraIcon, llFNameLayout, llMailLayout, llNameLayout, llNsNumberLayout,
          llZipCodeLayout, llZipCodeLayoutv, mbAddBtn, profileImage, spinnerLanguages, tvFLabel,
          tvLabel, tvMailLabel, tvNsNumberLabel, tvSelectLanguageLabel);
    }
    // Reached only through a break, so id names a child for which findChildViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
