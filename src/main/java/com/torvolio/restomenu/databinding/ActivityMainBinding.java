/*
 * Gives typed access to the three views of the activity_main layout under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which looks up each id and returns a binding only
 * when all three views are found. Otherwise bind throws a NullPointerException naming the first
 * absent id.
 */
package com.torvolio.restomenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torvolio.restomenu.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbAdminPanelBtn;

  @NonNull
  public final MaterialButton mbTvCodeBtn;

  @NonNull
  public final TextView tvOrLine;

  /**
   * Private, so instances come only from bind with all fields already checked non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbAdminPanelBtn, @NonNull MaterialButton mbTvCodeBtn,
      @NonNull TextView tvOrLine) {
    this.rootView = rootView;
    this.mbAdminPanelBtn = mbAdminPanelBtn;
    this.mbTvCodeBtn = mbTvCodeBtn;
    this.tvOrLine = tvOrLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the parent still supplies layout params; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and set id first; a missing mb_tvCodeBtn, for instance, exits
    // here with id still holding that value.
    missingId: {
      id = R.id.mb_adminPanelBtn;
      MaterialButton mbAdminPanelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mbAdminPanelBtn == null) {
        break missingId;
      }

      id = R.id.mb_tvCodeBtn;
      MaterialButton mbTvCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mbTvCodeBtn == null) {
        break missingId;
      }

      id = R.id.tv_orLine;
      TextView tvOrLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOrLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, mbAdminPanelBtn, mbTvCodeBtn,
          tvOrLine);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
