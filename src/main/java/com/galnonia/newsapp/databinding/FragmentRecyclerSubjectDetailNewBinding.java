/*
 * Binds the views of the R.layout.P1 layout to typed fields so callers can use them without their
 * own lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * root to bind directly. bind looks up eighteen child views by id and wraps the included top bar
 * in its own PostTopBarSubjectNewBinding. It then passes everything to the private constructor. If
 * any lookup returns null, it throws instead of returning a partial binding.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.BetterViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.PassTouchToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field holds a
 * view that was found in the inflated tree.
 */
public final class FragmentRecyclerSubjectDetailNewBinding implements ViewBinding {
  /**
   * Kept as the concrete LinearLayout so that getRoot can return that type instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RecyclerView contRecyclerView;

  @NonNull
  public final TextView coverTitle;

  @NonNull
  public final TagFlowLayout fakeColumnFlow;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Holds the binding for the included top bar rather than the raw include view, so the top bar's
   * own children are reached through it.
   */
  @NonNull
  public final PostTopBarSubjectNewBinding includedTopBar;

  @NonNull
  public final FrameLayout infoRoot;

  @NonNull
  public final ImageView moreDesc;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final TextView subjectDesc;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final LinearLayout tabContainer1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PassTouchToolbar toolbar;

  @NonNull
  public final View vStatus;

  @NonNull
  public final BetterViewPager viewPager;

  /**
   * Only stores the views that bind has already checked; it does no lookups or checks of its own.
   */
  private FragmentRecyclerSubjectDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomView,
      @NonNull RecyclerView contRecyclerView, @NonNull TextView coverTitle,
      @NonNull TagFlowLayout fakeColumnFlow, @NonNull LinearLayout headerContainer,
      @NonNull PostTopBarSubjectNewBinding includedTopBar, @NonNull FrameLayout infoRoot,
      @NonNull ImageView moreDesc, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout, @NonNull TextView subjectDesc,
      @NonNull ImageView subjectImg, @NonNull LinearLayout tabContainer1,
      @NonNull TabLayout tabLayout, @NonNull PassTouchToolbar toolbar, @NonNull View vStatus,
      @NonNull BetterViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomView = bottomView;
    this.contRecyclerView = contRecyclerView;
    this.coverTitle = coverTitle;
    this.fakeColumnFlow = fakeColumnFlow;
    this.headerContainer = headerContainer;
    this.includedTopBar = includedTopBar;
    this.infoRoot = infoRoot;
    this.moreDesc = moreDesc;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
    this.subjectDesc = subjectDesc;
    this.subjectImg = subjectImg;
    this.tabContainer1 = tabContainer1;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vStatus = vStatus;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no layout params from any
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentRecyclerSubjectDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerSubjectDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. Passing false keeps the
    // returned view as the layout's own root, which bind needs; attaching happens below.
    View root = inflater.inflate(R.layout.P1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerSubjectDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup. For example, if the R.id.D2 lookup is the first to
    // return null, the later lookups never run and the message is built from R.id.D2.
    missingId: {
      id = R.id.J;
      // findChildViewById searches below rootView, so an id reused in another layout, such as
      // R.id.rg, does not clash with this tree.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.D0;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.D2;
      RecyclerView contRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contRecyclerView == null) {
        break missingId;
      }

      id = R.id.W2;
      TextView coverTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverTitle == null) {
        break missingId;
      }

      id = R.id.E3;
      TagFlowLayout fakeColumnFlow = ViewBindings.findChildViewById(rootView, id);
      if (fakeColumnFlow == null) {
        break missingId;
      }

      id = R.id.p5;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.N6;
      // Found as a plain View because it is the root of an included layout, and it is then handed
      // to the nested binding.
      View includedTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includedTopBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups, so
      // it is ready for the constructor.
      PostTopBarSubjectNewBinding binding_includedTopBar = PostTopBarSubjectNewBinding.bind(includedTopBar);

      id = R.id.T6;
      FrameLayout infoRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoRoot == null) {
        break missingId;
      }

      id = R.id.gb;
      ImageView moreDesc = ViewBindings.findChildViewById(rootView, id);
      if (moreDesc == null) {
        break missingId;
      }

      id = R.id.Yf;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.yg;
      TextView subjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (subjectDesc == null) {
        break missingId;
      }

      id = R.id.Cg;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.Pg;
      LinearLayout tabContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer1 == null) {
        break missingId;
      }

      id = R.id.Rg;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.zh;
      PassTouchToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Nk;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.ul;
      BetterViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentRecyclerSubjectDetailNewBinding((LinearLayout) rootView, appBarLayout,
          bottomView, contRecyclerView, coverTitle, fakeColumnFlow, headerContainer,
          binding_includedTopBar, infoRoot, moreDesc, smartRefreshLayout, stateSwitchLayout,
          subjectDesc, subjectImg, tabContainer1, tabLayout, toolbar, vStatus, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the failure names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
