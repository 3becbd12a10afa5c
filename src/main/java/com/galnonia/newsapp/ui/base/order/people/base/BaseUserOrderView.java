/*
 * Base follow button for a user that shows one of four states (loading, followed, failed or not
 * followed) and sends a follow request on click. Subclasses decide the state from UserInfo, supply
 * the request Observable and register this view with their state source. Results come back through
 * onFollowStateChanged, which redraws the view and tells the card listener when the change is
 * remote. bindData stores the user and redraws on a later pass, attaching to a window registers
 * and redraws, and detaching unregisters. A styled attribute picks one of three layouts and their
 * background drawables.
 */
package com.galnonia.newsapp.ui.base.order.people.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.NetworkUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.OrderResult;
import com.galnonia.newsapp.bean.UserInfo;

import app.cache.LoginGate;
import app.cache.RxCacheHelper;

import io.reactivex.Observable;

import listener.OnCardOrderListener;

public abstract class BaseUserOrderView extends FrameLayout implements View.OnClickListener, OrderStateListener {

  protected UserInfo userInfo;
  public ViewGroup container;
  public ImageView orderIcon;
  public TextView orderText;
  public ImageView orderedIcon;
  public TextView orderedText;
  public TextView failedText;
  public ProgressBar progressBar;
  protected OnCardOrderListener orderListener;
  protected ListContObject contentObject;
  /**
   * Read from the styled attribute, with 1 as the default. Only 1, 2 and 3 set a background, and
   * any other value uses layout 1 but leaves the container background unchanged.
   */
  protected int layoutStyle;

  public BaseUserOrderView(@NonNull Context context) {
    this(context, null);
  }

  public BaseUserOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseUserOrderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.t0);
    layoutStyle = ta.getInteger(R.styleable.u0, 1);
    ta.recycle();

    initLayout();
  }

  private void initLayout() {
    setOnClickListener(this);
    View layout = null;
    // Styles 2 and 3 pick their own layouts. Style 1 and any other value fall through to the first
    // layout.
    switch (layoutStyle) {
      case 1:
      default:
        layout = LayoutInflater.from(getContext()).inflate(R.layout.x6, this, false);
        break;
      case 2:
        layout = LayoutInflater.from(getContext()).inflate(R.layout.z6, this, false);
        break;
      case 3:
        layout = LayoutInflater.from(getContext()).inflate(R.layout.y6, this, false);
        break;
    }
    addView(layout);
    // bindView must follow addView, because the child views are looked up in this view's tree.
    bindView(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Skipped in layout editor previews. If bindData has not run yet, userInfo is null, so only
    // registration happens and the redraw waits for bindData.
    if (!isInEditMode()) {
      registerListener(this);
      if (userInfo != null) {
        refreshOrderState(userInfo.getUserId(), false);
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    unregisterListener(this);
  }

  @Override
  public void onFollowStateChanged(String userId, String order, boolean remote) {

    // Events for other users, or events that arrive before bindData, are ignored.
    if (userInfo != null && TextUtils.equals(userId, userInfo.getUserId())) {
      // 设置订阅状态
      if (!TextUtils.isEmpty(order)) {
        // An empty order keeps the stored flag, which is how refreshOrderState ("" passed) redraws
        // from the current UserInfo.
        userInfo.setIsOrder(order);
      }
      // Every indicator is hidden first so that only the chosen state's views end up visible.
      progressBar.setVisibility(GONE);
      orderIcon.setVisibility(GONE);
      orderText.setVisibility(GONE);
      orderedIcon.setVisibility(GONE);
      orderedText.setVisibility(GONE);
      failedText.setVisibility(GONE);
      // Checks run in the order loading, followed, failed, so the first matching state wins.
      if (isOrderLoading(userInfo)) {
        // 加载状态
        progressBar.setVisibility(VISIBLE);
      } else if (isOrdered(userInfo)) {
        // 已关注
        orderedIcon.setVisibility(GONE);
        orderedText.setVisibility(VISIBLE);
        if(layoutStyle == 1) container.setBackgroundResource(R.drawable.z);
        else if(layoutStyle == 2) container.setBackgroundResource(R.drawable.A);
        else if(layoutStyle == 3) container.setBackgroundResource(R.drawable.D);
        // Only remote changes reach the card listener. Redraws from attach or bindData pass false
        // and stay silent.
        if (remote) {
          notifyOrderChanged(true);
        }
      } else if(isOrderFailed(userInfo)){
        // 订阅失败
        failedText.setVisibility(VISIBLE);
        if(layoutStyle == 1) container.setBackgroundResource(R.drawable.y);
        else if(layoutStyle == 2) container.setBackgroundResource(R.drawable.B);
        else if(layoutStyle == 3) container.setBackgroundResource(R.drawable.C);
        if (remote) {
          notifyOrderChanged(true);
        }
      } else {
        // 未关注
        orderIcon.setVisibility(VISIBLE);
        orderText.setVisibility(VISIBLE);
        if(layoutStyle == 1) container.setBackgroundResource(R.drawable.y);
        else if(layoutStyle == 2) container.setBackgroundResource(R.drawable.B);
        else if(layoutStyle == 3) container.setBackgroundResource(R.drawable.C);
        if (remote) {
          notifyOrderChanged(false);
        }
      }
    }
  }

  public void setOnCardOrderListener(OnCardOrderListener onItemClickListener) {
    this.orderListener = onItemClickListener;
  }

  public void bindView(View view) {
    container = view.findViewById(R.id.c1);
    orderIcon = view.findViewById(R.id.Xb);
    orderText = view.findViewById(R.id.Yb);
    orderedIcon = view.findViewById(R.id.ac);
    orderedText = view.findViewById(R.id.bc);
    failedText = view.findViewById(R.id.Zb);
    progressBar = view.findViewById(R.id.Nd);
  }

  protected abstract boolean isOrderLoading(UserInfo userInfo);

  protected abstract boolean isOrdered(UserInfo userInfo);

  protected abstract boolean isOrderFailed(UserInfo userInfo);

  protected abstract Observable<OrderResult> requestOrder(UserInfo userInfo);

  @Override
  public void onClick(View v) {
    if (!NetworkUtil.isNetworkConnected()) {
      ToastUtil.show(R.string.k4);
      return;
    }
    // Stops here when LoginGate reports no login for this context.
    if(!LoginGate.isLoggedInWith(getContext(), true)){
      return;
    }
    // Clicks while a request is loading are dropped, so only one request per user is in flight.
    if (isOrderLoading(userInfo)) {
      return;
    }
    // The result is not read here. The view changes only when the state source calls
    // onFollowStateChanged.
    requestOrder(this.userInfo)
      .compose(RxCacheHelper.<OrderResult>onErrorEmptyTransformer())
      .subscribe();
  }

  public void notifyOrderChanged(boolean order) {
    if (orderListener != null) {
      orderListener.onOrderChanged(order);
    }
  }

  public void refreshOrderState(String userId, boolean remote) {
    onFollowStateChanged(userId, "", remote);
  }

  public void bindData(UserInfo userInfo, ListContObject listContObject) {
    this.userInfo = userInfo;
    this.contentObject = listContObject;
    // The redraw runs later on the UI thread with the user passed in. A null user would fail
    // there, not here.
    post(() -> refreshFromInfo(userInfo));
  }

  private void refreshFromInfo(UserInfo userInfo) {
    refreshOrderState(userInfo.getUserId(), false);

  }

  /**
   * Login changes are not acted on.
   */
  @Override
  public void onLoginStateChanged(boolean login) {

  }

  /**
   * Called with this view on attach and on detach. Subclasses add it to, and remove it from,
   * whatever source calls onFollowStateChanged.
   */
  protected abstract void registerListener(OrderStateListener listener);

  protected abstract void unregisterListener(OrderStateListener listener);
}
