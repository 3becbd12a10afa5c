/*
 * A like button that inflates one of several layouts chosen by a styled integer, shows a praised
 * or unpraised icon and count, and posts a praise request when tapped. Callers bind it with
 * setupPraise, giving the id, the count, the close flag and the target type; a click then checks
 * the throttle, the close flag, the network and the praised state before subscribing to
 * requestPraise. A successful response updates the count, one bound model and the ReadRecordCache
 * mark, then broadcasts through PraiseBroadcaster so other attached views with the same id turn
 * praised. Attach and detach register and unregister with the broadcaster, and detach also
 * disposes pending requests.
 */
package com.galnonia.newsapp.ui.base.praise;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.BetterTextViewCompat;
import androidx.core.content.ContextCompat;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.NetworkUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.PraiseResult;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.db.ReadRecordCache;
import com.galnonia.newsapp.widget.praise.PraiseView;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PostPraiseView extends FrameLayout implements View.OnClickListener,
        PraiseUpdateListener {

    // 布局类型
    private static final int TYPE_PRAISE_NEWS_ITEM_VIEW = 1;
    /**
     * These values match the integer read into layoutType; any other value, including the default
     * 0, gets the fallback layout in inflateLayout.
     */
    private static final int TYPE_PRAISE_VIDEO_INFO = 2;
    private static final int TYPE_PRAISE_COMMENT_LIST = 3;
    private static final int TYPE_PRAISE_COMMENT_REPLY = 4;
    private static final int TYPE_PRAISE_SECOND_COMMENT_LIST = 15;
    private static final int TYPE_PRAISE_COMMENT_ITEM_VIEW = 22;
    private static final int TYPE_PRAISE_NEWS_COMMENT = 24;
    private static final int TYPE_PRAISE_LOTTERY = 27;

    // 点赞状态
    private static final int STATE_UNPRAISED = 0;
    /**
     * Only these two states change anything in updatePraiseView; any other value falls to its
     * empty default branch.
     */
    private static final int STATE_PRAISED = 1;

    // 点赞对象类型
    private static final int TYPE_ARTICLE = 0;
    /**
     * Any praiseType other than these makes requestPraise emit nothing and makes onClick skip its
     * toast.
     */
    private static final int TYPE_COMMENT = 1;

    @DrawableRes
    protected int unpraisedIcon;
    @DrawableRes
    protected int praisedIcon;
    /**
     * When nonzero and the inflated layout has no count view, updatePraiseView looks this id up in
     * the parent instead.
     */
    @IdRes
    protected int praiseNumViewId;
    /**
     * This is null when the layout lacks the count view; every text setter below then does
     * nothing.
     */
    @Nullable
    public TextView praiseNumView;
    /**
     * The attribute default is R.color.E0, and updatePraiseView compares against that default to
     * choose a style instead of a plain color.
     */
    @ColorRes
    protected int defaultColorRes;
    @ColorRes
    protected int praisedColorRes;
    protected int layoutType;
    public ImageView praiseIcon;
    @Nullable
    public ImageView commentIcon;
    /**
     * This holds in-flight praise requests; clearing it disposes them, so a late response never
     * runs its success handling on this view.
     */
    private final CompositeDisposable disposables;
    /**
     * This only matters when closePraise is true: with it false the count is blanked, so it must
     * be set before setupPraise.
     */
    private boolean showPraiseNum;
    /**
     * 关闭点赞时不响应点击
     */
    private boolean closePraise = false;

    private final PraiseView praiseView;
    private CommentObject commentObject;
    private ContentObject contentObject;
    private ListContObject listContObject;
    private PraisedChangeListener praisedChangeListener;
    private final Context context;
    private int praiseType;
    /**
     * For the three comment-list layout types, this picks F7 over E7.
     */
    private final boolean altLayout;
    /**
     * refreshPraiseState and onPraiseUpdated compare incoming ids against this; when it is empty,
     * a click only reaches the already-praised branch.
     */
    private String contentId;
    //点赞数量
    private String praiseNum;
    //未修改的的点赞数量
    private String originalLikeCount;
    //是否点过赞
    private boolean hasPraised = false;

    public PostPraiseView(@NonNull Context context) {
        this(context, null);
    }

    public PostPraiseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostPraiseView(@NonNull final Context context, @Nullable final AttributeSet attrs,
                          @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Every attribute is read before the array is recycled below; missing icon and id
        // attributes default to 0.
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.H0);
        this.layoutType = typedArray
                .getInteger(R.styleable.O0, 0);
        this.unpraisedIcon = typedArray.getResourceId(R.styleable.J0, 0);
        this.praisedIcon = typedArray.getResourceId(R.styleable.K0, 0);
        this.praiseNumViewId = typedArray.getResourceId(R.styleable.L0, 0);
        this.defaultColorRes = typedArray
                .getResourceId(R.styleable.M0, R.color.E0);
        this.praisedColorRes = typedArray
                .getResourceId(R.styleable.N0, R.color.F0);
        this.altLayout = typedArray.getBoolean(R.styleable.I0, false);

        this.disposables = new CompositeDisposable();
        this.praiseView = new PraiseView(context);
        this.praiseView.setText("+1");
        // Layout type 2, the video-info layout, gets a styled version of the same text.
        if (this.layoutType == 2) {
            this.praiseView.setTextWithStyle("+1", R.style.w);
        }
        typedArray.recycle();
        // This must run after layoutType and altLayout are assigned, because it switches on both.
        inflateLayout();
    }

    /**
     * Each layout is inflated with attachToRoot false and then added by hand, so bindViews can
     * search the whole subtree afterwards.
     */
    private void inflateLayout() {
        this.setOnClickListener(this);
        View view = null;
        switch (layoutType) {
            case TYPE_PRAISE_NEWS_ITEM_VIEW:
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.J7, this, false);
                break;
            case TYPE_PRAISE_VIDEO_INFO:
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.H7, this, false);
                break;
            case TYPE_PRAISE_COMMENT_REPLY:
            case TYPE_PRAISE_COMMENT_LIST:
            case TYPE_PRAISE_SECOND_COMMENT_LIST:
                view = LayoutInflater.from(getContext())
                        .inflate(altLayout ? R.layout.F7 : R.layout.E7,
                                this, false);
                break;
            case TYPE_PRAISE_LOTTERY:
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.G7, this, false);
                break;
            case TYPE_PRAISE_NEWS_COMMENT:
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.I7, this, false);
                break;
            case TYPE_PRAISE_COMMENT_ITEM_VIEW:
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.D7, this, false);
                break;
            default:
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.C7, this, false);
                break;
        }
        addView(view);
        bindViews(this);
    }

    /**
     * Any id missing from the layout leaves its field null, but updatePraiseView calls praiseIcon
     * directly, so each layout must contain that id.
     */
    public void bindViews(View view) {
        this.praiseIcon = view.findViewById(R.id.Mc);
        this.praiseNumView = view.findViewById(R.id.Nc);
        this.commentIcon = view.findViewById(R.id.Kc);
    }


    /**
     * The returned observable does nothing until it is subscribed, which onClick does; the success
     * handling runs once for each emitted result.
     */
    public Observable<PraiseResult> requestPraise(final String contentId) {
        Observable<PraiseResult> observable;
        switch (praiseType) {
            case TYPE_COMMENT:
                Map<String, Object> praiseMapCommentId = new HashMap<>(2);
                praiseMapCommentId.put("commentId", contentId);
                praiseMapCommentId.put("origLikeCount", originalLikeCount);
                // origLikeCount is the raw count passed to setupPraise, even when praiseNum was
                // blanked for display.
                observable = ApiClient.getInstance().getGsonService(PaperService.class)
                        .commentPraise(praiseMapCommentId)
                        .compose(RxCacheHelper.ioToMainTransformer());
                break;
            case TYPE_ARTICLE:
                Map<String, Object> praiseMap = new HashMap<>(2);
                praiseMap.put("contId", contentId);
                praiseMap.put("origLikeCount", originalLikeCount);
                observable = ApiClient.getInstance().getGsonService(PaperService.class)
                        .contentPraise(praiseMap)
                        .compose(RxCacheHelper.ioToMainTransformer());
                break;
            default:
                observable = Observable.empty();
                break;
        }
        return observable.compose(RxCacheHelper.ioToMainTransformer())
                .doOnNext(result -> {
                    // On success, the displayed count is replaced by the likeCount from the
                    // server's response.
                    if (FlagChecks.isSuccessCode(result)) {
                        if (praiseType == TYPE_ARTICLE) {
                            praiseNum = result.getData().getLikeCount();
                        } else if (praiseType == TYPE_COMMENT) {
                            praiseNum = result.getData().getLikeCount();
                        }
                        hasPraised = true;
                        // Only one model is updated, in this order of preference. For example, a
                        // comment-list view with both listContObject and commentObject set updates
                        // only listContObject, and it marks the id only for articles.
                        if (listContObject != null) {
                            listContObject.setPraised(true);
                            listContObject.setPraiseTimes(praiseNum);
                            if (praiseType == TYPE_ARTICLE && !TextUtils.isEmpty(listContObject.getContId())) {
                                // Marking the id here makes setupPraise and onClick treat it as
                                // praised from then on.
                                ReadRecordCache.markRead(listContObject.getContId());
                            }
                        } else if (commentObject != null && (layoutType == TYPE_PRAISE_COMMENT_LIST
                                || layoutType == TYPE_PRAISE_SECOND_COMMENT_LIST
                                || layoutType == TYPE_PRAISE_COMMENT_REPLY)) {
                            ReadRecordCache.markRead(commentObject.getCommentId());
                            commentObject.setPraised(true);
                            commentObject.setPraiseTimes(praiseNum);
                        } else if (contentObject != null) {
                            contentObject.setPraised(true);
                            contentObject.setPraiseTimes(praiseNum);
                        }

                        ToastUtil.showToast(R.string.b6);
                        updatePraiseView(STATE_PRAISED, true);
                        notifyListener();
                        // This uses the field contentId; if this view is registered it also
                        // receives the broadcast, but hasPraised is already true and the count is
                        // equal, so onPraiseUpdated does nothing.
                        PraiseBroadcaster.getInstance()
                                .dispatchPraise(this.contentId, praiseNum, layoutType);
                    } else {
                        // On failure, the server's description is shown if there is one, otherwise
                        // a fixed string.
                        if (!TextUtils.isEmpty(result.getDesc())) {
                            ToastUtil.showText(result.getDesc());
                        } else {
                            ToastUtil.showToast(R.string.a6);
                        }
                    }
                });
    }

    public void notifyListener() {
        if (praisedChangeListener != null) {
            // For article praises this may pass a null commentObject.
            praisedChangeListener.onCommentPraised(commentObject);
        }
    }

    /**
     * 刷新点赞状态
     */
    public void refreshPraiseState(String otherId) {
        // This acts only for a non-empty id equal to contentId; setupPraise passes the id it just
        // stored, so it always matches there unless the id is empty.
        if (!TextUtils.isEmpty(otherId) && TextUtils.equals(otherId, contentId)) {
            if (!hasPraised) {
                updatePraiseState(STATE_UNPRAISED);
            } else {
                updatePraiseState(STATE_PRAISED);
            }
        }
    }

    public void updatePraiseView(int state, boolean isClick) {
        // The lookup is done once, because the found view is cached; it needs a parent View at
        // that moment.
        if (praiseNumViewId != 0 && praiseNumView == null) {
            praiseNumView = ((View) getParent()).findViewById(praiseNumViewId);
        }
        // Unpraised: the comment-list types use style w, the comment and news item types style s,
        // lottery the color q0, and the rest use style u while the default color is unchanged,
        // otherwise that color. Praised: the comment-list and video types use style t, lottery V0,
        // and the rest use style t only when defaultColorRes equals R.color.F0, otherwise the
        // praisedColorRes color.
        switch (state) {
            case STATE_UNPRAISED:
                praiseIcon.setImageResource(unpraisedIcon);
                setPraiseNumTextValue(praiseNum);
                if (layoutType == TYPE_PRAISE_COMMENT_REPLY
                        || layoutType == TYPE_PRAISE_COMMENT_LIST
                        || layoutType == TYPE_PRAISE_SECOND_COMMENT_LIST) {
                    setPraiseNumTextAppearance(R.style.w);
                } else if (layoutType == TYPE_PRAISE_COMMENT_ITEM_VIEW
                        || layoutType == TYPE_PRAISE_NEWS_ITEM_VIEW) {
                    setPraiseNumTextAppearance(R.style.s);
                } else if (layoutType == TYPE_PRAISE_LOTTERY) {
                    setPraiseNumTextColor(
                            getResources().getColor(R.color.q0));
                } else {
                    if (defaultColorRes == R.color.E0) {
                        setPraiseNumTextAppearance(R.style.u);
                    } else {
                        setPraiseNumTextColor(
                                ContextCompat.getColor(context, defaultColorRes));
                    }
                }
                break;
            case STATE_PRAISED:
                praiseIcon.setImageResource(praisedIcon);
                setPraiseNumTextValue(praiseNum);
                if (layoutType == TYPE_PRAISE_COMMENT_REPLY
                        || layoutType == TYPE_PRAISE_COMMENT_LIST
                        || layoutType == TYPE_PRAISE_SECOND_COMMENT_LIST) {
                    setPraiseNumTextAppearance(R.style.t);
                } else if (layoutType == TYPE_PRAISE_LOTTERY) {
                    setPraiseNumTextColor(
                            getResources().getColor(R.color.V0));
                } else if (layoutType == TYPE_PRAISE_VIDEO_INFO) {
                    setPraiseNumTextAppearance(R.style.t);
                } else {
                    if (defaultColorRes == R.color.F0) {
                        setPraiseNumTextAppearance(R.style.t);
                    } else {
                        setPraiseNumTextColor(
                                ContextCompat.getColor(context, praisedColorRes));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The three helpers below are no-ops when no count view was found.
     */
    private void setPraiseNumTextAppearance(@StyleRes int textAppearanceId) {
        if (null != this.praiseNumView) {
            BetterTextViewCompat
                    .setTextAppearance(this.praiseNumView, textAppearanceId);
        }
    }

    private void setPraiseNumTextColor(@ColorInt int color) {
        if (null != this.praiseNumView) {
            this.praiseNumView.setTextColor(color);
        }
    }

    private void setPraiseNumTextValue(String num) {
        if (null != this.praiseNumView) {
            this.praiseNumView.setText(num);
        }
    }

    @Override
    public void onPraiseUpdated(String contentId, String praiseNum, int layoutType) {
        if (!TextUtils.isEmpty(contentId)) {
            // This updates only on a matching id when the view is not yet praised or shows a
            // different count. For example, if another view praises id x to "12", this view
            // showing "11" for x switches to praised and shows "12".
            if (TextUtils.equals(contentId, this.contentId)
                    && (!hasPraised || !TextUtils.equals(this.praiseNum, praiseNum))) {
                hasPraised = true;
                this.praiseNum = praiseNum;
                updatePraiseView(STATE_PRAISED, true);
            }
        }
    }

    /**
     * 同步点赞状态
     */
    public void syncPraiseState() {
        // Like refreshPraiseState but without the id check, so it always repaints from hasPraised.
        if (!hasPraised) {
            updatePraiseState(STATE_UNPRAISED);
        } else {
            updatePraiseState(STATE_PRAISED);
        }
    }

    public void setupPraise(String contId, String praiseNum, boolean closePraise, int praiseType) {
        // Disposing first drops any response still pending for the previously bound id.
        disposables.clear();
        contentId = contId;
        this.closePraise = closePraise;
        this.praiseType = praiseType;
        this.originalLikeCount = praiseNum;
        boolean hasRealPraiseNum = FlagChecks.hasPraise(praiseNum);
        // hasPraised is only ever raised here; setHasPraised(false) is the only way to clear it.
        hasPraised = ReadRecordCache.isRead(contId) || hasPraised;
        // This reads as (closePraise && !showPraiseNum) || !hasRealPraiseNum. For example, with
        // closePraise true, showPraiseNum false and "25", the display becomes ""; with closePraise
        // false and a count rejected by hasPraise, it is also "".
        this.praiseNum = (closePraise && !showPraiseNum || !hasRealPraiseNum) ? "" : praiseNum;
        refreshPraiseState(contId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Edit mode skips registration, since the broadcaster is not used in the layout preview.
        if (isInEditMode()) {
            return;
        }
        // Each attach adds one entry and each detach removes it, so balanced pairs keep exactly
        // one entry.
        PraiseBroadcaster.getInstance().register(this);
        if (!TextUtils.isEmpty(this.contentId)) {
            refreshPraiseState(contentId);
        }
    }

    @Override
    public void onClick(final View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (closePraise) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.showToast(R.string.k4);
            return;
        }
        // A comment that is already praised or opposed counts as praised.
        if (commentObject != null && (commentObject.getPraised() || commentObject.getOpposed())) {
            hasPraised = true;
        }
        hasPraised = ReadRecordCache.isRead(contentId) || hasPraised;
        // An empty contentId also lands here, so a known praiseType shows the already-praised
        // toast and icon without sending a request.
        if (hasPraised || TextUtils.isEmpty(contentId)) {
            if (praiseType == TYPE_COMMENT || praiseType == TYPE_ARTICLE) {
                ToastUtil.showToast(R.string.Z5);
                updatePraiseState(STATE_PRAISED);
            }
            return;
        }

        // The subscription is tracked so that detaching or a new setupPraise disposes it.
        Disposable disposable = requestPraise(contentId)
                .compose(RxCacheHelper.onErrorEmptyTransformer()).subscribe();
        disposables.add(disposable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PraiseBroadcaster.getInstance().unregister(this);
        // Disposing here stops a response that arrives after detach from touching this view.
        disposables.clear();
    }

    public boolean isPraised() {
        return hasPraised;
    }

    public void updatePraiseState(final int state) {
        // isClick is always false on this path.
        updatePraiseView(state, false);
    }

    public void setCommentObject(CommentObject commentObject) {
        this.commentObject = commentObject;
    }

    public void setContentObject(ContentObject contentObject) {
        this.contentObject = contentObject;
    }

    public void setHasPraised(boolean hasPraised) {
        this.hasPraised = hasPraised;
    }

    public void setListContObject(ListContObject listContObject) {
        this.listContObject = listContObject;
    }

    public void setPraisedChangeListener(PraisedChangeListener listener) {
        praisedChangeListener = listener;
    }

    public void setShowPraiseNum(boolean showPraiseNum) {
        this.showPraiseNum = showPraiseNum;
    }
}
