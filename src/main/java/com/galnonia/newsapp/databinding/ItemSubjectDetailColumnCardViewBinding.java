/*
 * Holds typed references to a card layout whose root is a SubjectDetailColumnLayout: two text
 * views, two LinearLayouts, a RecyclerView and a plain view. The inflate methods create the layout
 * and pass its root to bind, which resolves each child by id in order and throws
 * NullPointerException naming the first id it cannot find. Unlike the other children, cardLayout
 * is not looked up, because it is the root itself.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.SubjectDetailColumnLayout;

public final class ItemSubjectDetailColumnCardViewBinding implements ViewBinding {
  @NonNull
  private final SubjectDetailColumnLayout rootView;

  @NonNull
  public final View cardBottomMargin;

  /**
   * The same object that getRoot returns; bind assigns the root to both.
   */
  @NonNull
  public final SubjectDetailColumnLayout cardLayout;

  @NonNull
  public final LinearLayout cardMore;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LinearLayout cardTitleContainer;

  @NonNull
  public final TextView moreTxt;

  private ItemSubjectDetailColumnCardViewBinding(@NonNull SubjectDetailColumnLayout rootView,
      @NonNull View cardBottomMargin, @NonNull SubjectDetailColumnLayout cardLayout,
      @NonNull LinearLayout cardMore, @NonNull RecyclerView cardRecyclerView,
      @NonNull TextView cardTitle, @NonNull LinearLayout cardTitleContainer,
      @NonNull TextView moreTxt) {
    this.rootView = rootView;
    this.cardBottomMargin = cardBottomMargin;
    this.cardLayout = cardLayout;
    this.cardMore = cardMore;
    this.cardRecyclerView = cardRecyclerView;
    this.cardTitle = cardTitle;
    this.cardTitleContainer = cardTitleContainer;
    this.moreTxt = moreTxt;
  }

  @Override
  @NonNull
  public SubjectDetailColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectDetailColumnCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectDetailColumnCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below so that bind gets
    // the card root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.C5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectDetailColumnCardViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // child.
    missingId: {
      id = R.id.Y0;
      View cardBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomMargin == null) {
        break missingId;
      }

      // No lookup is needed here, so id is not changed; the unchecked cast throws
      // ClassCastException for a root of another type before any later child is searched.
      SubjectDetailColumnLayout cardLayout = (SubjectDetailColumnLayout) rootView;

      id = R.id.d1;
      LinearLayout cardMore = ViewBindings.findChildViewById(rootView, id);
      if (cardMore == null) {
        break missingId;
      }

      id = R.id.e1;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.f1;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.g1;
      LinearLayout cardTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleContainer == null) {
        break missingId;
      }

      id = R.id.nb;
      TextView moreTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreTxt == null) {
        break missingId;
      }

      // All six children were found, so every public field is non-null, and the root is passed
      // twice, as rootView and as cardLayout.
      return new ItemSubjectDetailColumnCardViewBinding((SubjectDetailColumnLayout) rootView,
          cardBottomMargin, cardLayout, cardMore, cardRecyclerView, cardTitle, cardTitleContainer,
          moreTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
