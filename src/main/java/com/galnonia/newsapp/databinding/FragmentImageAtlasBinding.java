/*
 * Binds a paged layout: a FrameLayout root holding a BetterViewPager, a StateSwitchLayout, a
 * number text, description and author texts, several LinearLayout groups and a spacer view.
 * inflate builds the tree and hands it to bind. bind resolves all thirteen child ids in
 * declaration order, then either constructs the holder or throws a NullPointerException naming the
 * first id it could not find. Fields are final and set once by the private constructor.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.BetterViewPager;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentImageAtlasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found among the root's descendants by ViewBindings.findChildViewById, so it is a separate view
   * from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout imageAtlas;

  @NonNull
  public final TextView imageAuthor1;

  @NonNull
  public final TextView imageDesc;

  @NonNull
  public final LinearLayout imageDescContain;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout infoLayout1;

  @NonNull
  public final LinearLayout infoLayout2;

  @NonNull
  public final TextView responseEditor1;

  @NonNull
  public final TextView responseEditor2;

  /**
   * Declared as plain View, so a widget of any type under this id satisfies the lookup.
   */
  @NonNull
  public final View space1;

  /**
   * Unlike the list bindings, this StateSwitchLayout is a child found by id rather than the root,
   * so it can be reported as missing.
   */
  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final BetterViewPager viewPager;

  /**
   * Private, so instances exist only after bind has null-checked all thirteen child views.
   */
  private FragmentImageAtlasBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageAtlas, @NonNull TextView imageAuthor1,
      @NonNull TextView imageDesc, @NonNull LinearLayout imageDescContain,
      @NonNull LinearLayout infoContainer, @NonNull LinearLayout infoLayout1,
      @NonNull LinearLayout infoLayout2, @NonNull TextView responseEditor1,
      @NonNull TextView responseEditor2, @NonNull View space1,
      @NonNull StateSwitchLayout stateSwitchLayout, @NonNull TextView tvNumber,
      @NonNull BetterViewPager viewPager) {
    this.rootView = rootView;
    this.imageAtlas = imageAtlas;
    this.imageAuthor1 = imageAuthor1;
    this.imageDesc = imageDesc;
    this.imageDescContain = imageDescContain;
    this.infoContainer = infoContainer;
    this.infoLayout1 = infoLayout1;
    this.infoLayout2 = infoLayout2;
    this.responseEditor1 = responseEditor1;
    this.responseEditor2 = responseEditor2;
    this.space1 = space1;
    this.stateSwitchLayout = stateSwitchLayout;
    this.tvNumber = tvNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-generated layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for generating the root's layout params; attaching is done below on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.l1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageAtlasBinding bind(@NonNull View rootView) {
    // id holds the id being searched for at each step. For example, if the view pager is the only
    // missing view, the twelve earlier lookups succeed and the message names the pager's id, the
    // last one tried.
    int id;
    missingId: {
      id = R.id.h6;
      FrameLayout imageAtlas = ViewBindings.findChildViewById(rootView, id);
      if (imageAtlas == null) {
        break missingId;
      }

      id = R.id.i6;
      TextView imageAuthor1 = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthor1 == null) {
        break missingId;
      }

      id = R.id.p6;
      TextView imageDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageDesc == null) {
        break missingId;
      }

      id = R.id.q6;
      LinearLayout imageDescContain = ViewBindings.findChildViewById(rootView, id);
      if (imageDescContain == null) {
        break missingId;
      }

      id = R.id.U6;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.V6;
      LinearLayout infoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout1 == null) {
        break missingId;
      }

      id = R.id.W6;
      LinearLayout infoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout2 == null) {
        break missingId;
      }

      id = R.id.Le;
      TextView responseEditor1 = ViewBindings.findChildViewById(rootView, id);
      if (responseEditor1 == null) {
        break missingId;
      }

      id = R.id.Me;
      TextView responseEditor2 = ViewBindings.findChildViewById(rootView, id);
      if (responseEditor2 == null) {
        break missingId;
      }

      id = R.id.ag;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.bj;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.ul;
      // The result is assigned to BetterViewPager, so a view of any other class under this id
      // fails the assignment with ClassCastException rather than reaching the null check.
      BetterViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast assumes the layout's top view is a FrameLayout.
      return new FragmentImageAtlasBinding((FrameLayout) rootView, imageAtlas, imageAuthor1,
          imageDesc, imageDescContain, infoContainer, infoLayout1, infoLayout2, responseEditor1,
          responseEditor2, space1, stateSwitchLayout, tvNumber, viewPager);
    }
    // getResourceName turns the failed numeric id into its package:id/name form, so the message
    // shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
