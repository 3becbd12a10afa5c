/*
 * Shows a comment in a TextView as one spannable text: the commenter's name, an optional label
 * icon, an optional reply target with its own icon, then the body. bindComment builds the full
 * text from a format resource. It attaches clickable name spans that open user info and a body
 * span that forwards to the caller's listener, then registers a pre-draw callback. That callback
 * runs applyCollapsedText, which swaps in a five-line ellipsized copy with the spans rebuilt and
 * shows the more view whenever layout gave more than five lines. Tapping the more view runs
 * expandComment, which restores the full text with no line limit. Both builders compute span
 * offsets the same way and must stay in step with the format strings.
 */
package com.galnonia.newsapp.util.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;



import com.galnonia.newsapp.util.ui.BitmapUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.common.TextStyles;
import com.galnonia.newsapp.lib.click.ClickThrottle;

import predraw.PreDrawListener;
import app.text.TimedClickMovement;
import app.prefs.AppPrefs;
import span.DrawableSpan;

public class CommentTextBuilder {

    // ── Private helpers ──────────────────────────────────────────────

    private static DrawableSpan createLabelIcon(String label, Context context, boolean skinModel) {
        // Only the two label strings compared here get an icon; any other label returns null, and
        // callers then treat the user as having no label.
        Resources res = context.getResources();
        Bitmap bitmap;
        if (TextUtils.equals("作者", label)) {
            bitmap = BitmapFactory.decodeResource(res, R.drawable.Jf);
        } else if (TextUtils.equals("题主", label)) {
            bitmap = BitmapFactory.decodeResource(res, R.drawable.Hf);
        } else {
            return null;
        }

        // Scales the icon by the ratio of the current font-size entry to the entry for 2. With a
        // current size of 18 and a base of 15, the bitmap is drawn 1.2 times larger on each axis;
        // at the base setting it keeps its size.
        Float fontSize = TextStyles.FontSizeTable.fontSizesLarge.get(AppPrefs.getFontSize());
        Float baseFontSize = TextStyles.FontSizeTable.fontSizesLarge.get(2);
        float percent = fontSize / baseFontSize;
        bitmap = BitmapUtils.scale(bitmap, percent, percent);
        return new DrawableSpan(context, bitmap);
    }

    /**
     * Apply collapsed (5-line truncated) comment text with expand CTA in-place.
     *
     * @return true if the text fit within 5 lines without truncation
     */
    private static boolean applyCollapsedText(Context context, TextView tvComment, View btTipsMore,
                                              CommentObject entity, SpannableString allStrSpanable,
                                              View.OnClickListener expandSpanOnClick) {
        // The line count comes from the layout of the full text set by bindComment, so it is only
        // meaningful after layout, which is why this runs from the pre-draw callback.
        int lines = tvComment.getLineCount();
        // The more view is shown first and hidden again below when the text fits within five
        // lines.
        btTipsMore.setVisibility(View.VISIBLE);
        boolean fitsWithinLines;
        if (lines > 5) {
            Layout layout = tvComment.getLayout();
            TextPaint textPaint = tvComment.getPaint();
            String allStr = allStrSpanable.toString();

            // These lengths and label flags repeat the calculation in bindComment and must match
            // it exactly, because the span offsets below are positions in the text that
            // bindComment formatted.
            final UserInfo allUInfo = entity.getUserInfo();
            boolean hasUserName = allUInfo != null && !TextUtils.isEmpty(allUInfo.getSname());
            int nameLen = hasUserName ? allUInfo.getSname().length() : 0;
            boolean isNoLable = !hasUserName || TextUtils.isEmpty(allUInfo.getUserLable());

            int replyLen = 0;
            boolean isReplyNoLable = true;
            final UserInfo replyInfo = entity.getReplyUserInfo();
            boolean hasReplyName = replyInfo != null && !TextUtils.isEmpty(replyInfo.getSname());
            if (hasReplyName) {
                replyLen = replyInfo.getSname().length();
                isReplyNoLable = TextUtils.isEmpty(replyInfo.getUserLable());
            }

            int labelColor = ContextCompat.getColor(context, R.color.F0);
            int contentColor = ContextCompat.getColor(context, R.color.G0);

            // A label that createLabelIcon does not recognize is downgraded to no label, so its
            // one-character slot drops out of the offsets, matching the format string bindComment
            // chose for that case.
            DrawableSpan userDrawableSpan = null;
            if (!isNoLable) {
                userDrawableSpan = createLabelIcon(allUInfo.getUserLable(), context, true);
                if (null == userDrawableSpan) isNoLable = true;
            }
            DrawableSpan replyDrawableSpan = null;
            if (!isReplyNoLable) {
                replyDrawableSpan = createLabelIcon(replyInfo.getUserLable(), context, true);
                if (null == replyDrawableSpan) isReplyNoLable = true;
            }

            int userCounter = isNoLable ? 0 : 1;
            int replyCounter = isReplyNoLable ? 0 : 1;

            // Ellipsizes the plain text to five lines at the laid-out width. The plain string
            // carries no spans, so every span is rebuilt on the truncated copy below.
            String strAllWrap = TextViewUtils.ellipsizeToLines(allStr, textPaint, 5, layout.getWidth());
            // Drops the last three characters and appends one ellipsis character, so a
            // 120-character result becomes 118 characters long.
            strAllWrap = strAllWrap.substring(0, strAllWrap.length() - "...".length()) + "…";
            SpannableString spannableString = new SpannableString(strAllWrap);
            System.out.println("strAll = " + strAllWrap);
            // The name starts at 0, and a one-character icon slot follows it only when an icon
            // exists. For a 3-character name with a label, the name span is [0,3) and the icon
            // span is [3,4).
            int mUserNameSpanStart = 0;
            int mUserNameSpanEnd = mUserNameSpanStart + nameLen;
            int mLableSpanStart = mUserNameSpanEnd;
            int mLableSpanEnd = mLableSpanStart + userCounter;

            int mReplyNameSpanStart;
            int mReplyNameSpanEnd;
            int mReplyLableSpanStart;
            int mReplyLableSpanEnd;
            int mCommentContentSpanStart;
            int mCommentContentSpanEnd;

            if (hasReplyName) {
                // The reply name starts two characters after the user's label slot, and the body
                // starts one character after the reply label slot; these gaps depend on the format
                // string. With a labelled 3-character name and an unlabelled 4-character reply
                // name, the reply name is [6,10) and the body starts at 11.
                mReplyNameSpanStart = mLableSpanEnd + 2;
                mReplyNameSpanEnd = mReplyNameSpanStart + replyLen;
                mReplyLableSpanStart = mReplyNameSpanEnd;
                mReplyLableSpanEnd = mReplyLableSpanStart + replyCounter;
                mCommentContentSpanStart = mReplyLableSpanEnd + 1;
                // Unlike in bindComment, the body span runs to the end of the truncated text, so
                // it also covers the ellipsis, and a tap there reaches the expand listener.
                mCommentContentSpanEnd = strAllWrap.length();

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Returns early when ClickThrottle reports a fast click for this widget
                        // id, so that tap does not open the user page.
                        if (ClickThrottle.isFastClick(widget.getId())) return;
                        PageJumper.handleUserInfo(allUInfo);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Keeps the base paint, then applies the label color and removes the
                        // underline and shadow that a link would normally draw.
                        super.updateDrawState(ds);
                        ds.setColor(labelColor);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, mUserNameSpanStart, mUserNameSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // The icon covers the single reserved character after the name, and it is set only
                // when an icon was created, since userCounter is 1 only then.
                if (userCounter == 1) {
                    spannableString.setSpan(userDrawableSpan, mLableSpanStart, mLableSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ClickThrottle.isFastClick(widget.getId())) return;
                        PageJumper.handleUserInfo(replyInfo);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(labelColor);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, mReplyNameSpanStart, mReplyNameSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                if (replyCounter == 1) {
                    spannableString.setSpan(replyDrawableSpan, mReplyLableSpanStart, mReplyLableSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ClickThrottle.isFastClick(widget.getId())) return;
                        // With a null expand listener, body taps do nothing after the throttle
                        // check.
                        if (null != expandSpanOnClick) {
                            expandSpanOnClick.onClick(widget);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(contentColor);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, mCommentContentSpanStart, mCommentContentSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tvComment.setText(spannableString);
                fitsWithinLines = false;
            } else {
                // Without a reply target, the body starts one character after the user's label
                // slot, so a 4-character name with no label puts the body at 5.
                mCommentContentSpanStart = mLableSpanEnd + 1;
                mCommentContentSpanEnd = strAllWrap.length();

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ClickThrottle.isFastClick(widget.getId())) return;
                        PageJumper.handleUserInfo(allUInfo);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(labelColor);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, mUserNameSpanStart, mUserNameSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                if (userCounter == 1) {
                    spannableString.setSpan(userDrawableSpan, mLableSpanStart, mLableSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ClickThrottle.isFastClick(widget.getId())) return;
                        if (null != expandSpanOnClick) {
                            expandSpanOnClick.onClick(widget);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(contentColor);
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, mCommentContentSpanStart, mCommentContentSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                fitsWithinLines = false;
            }
            // The full spannable passed in is left unchanged here, so expandComment can restore it
            // later.
            tvComment.setText(spannableString);
        } else {
            // When the text fits within five lines, the full spannable from bindComment stays in
            // place, and the more view is made invisible but keeps its space in the layout.
            btTipsMore.setVisibility(View.INVISIBLE);
            fitsWithinLines = true;
        }
        // TextView only passes taps to ClickableSpan through a movement method, so this is set in
        // both branches.
        tvComment.setMovementMethod(TimedClickMovement.getInstance());
        return fitsWithinLines;
    }

    /** Show the fully-expanded state with original spannable content. */
    private static void expandComment(View btTipsMore, TextView tvComment,
                                      SpannableString allStrSpanable, View clickedView) {
        // Making the view invisible rather than gone keeps the more view's space in the layout.
        btTipsMore.setVisibility(View.INVISIBLE);
        tvComment.setText(allStrSpanable);
        // Removes the six-line cap set by bindComment so the whole comment can show; the spans on
        // the full text still work.
        tvComment.setMaxLines(Integer.MAX_VALUE);
        tvComment.refreshDrawableState();
    }

    // ── Public entry point ───────────────────────────────────────────

    public static void bindComment(Context context, TextView tvComment, View btTipsMore,
                                   CommentObject entity, View.OnClickListener expandSpanOnClick) {
        // A missing name becomes an empty string, which gives a zero-length name span at offset 0.
        String allUName = "";
        String allReplyName = "";
        final UserInfo allUInfo = entity.getUserInfo();
        boolean hasUserName = allUInfo != null && !TextUtils.isEmpty(allUInfo.getSname());
        int nameLen = hasUserName ? allUInfo.getSname().length() : 0;
        allUName = hasUserName ? allUInfo.getSname() : "";
        // A commenter with no name counts as having no label, even if a label is set.
        boolean isNoLable = !hasUserName || TextUtils.isEmpty(allUInfo.getUserLable());

        int replyLen = 0;
        boolean isReplyNoLable = true;
        final UserInfo replyInfo = entity.getReplyUserInfo();
        // A reply user without a name drops the whole reply part, label included, and the
        // single-user format is used instead.
        boolean hasReplyName = replyInfo != null && !TextUtils.isEmpty(replyInfo.getSname());
        if (hasReplyName) {
            replyLen = replyInfo.getSname().length();
            allReplyName = replyInfo.getSname();
            isReplyNoLable = TextUtils.isEmpty(replyInfo.getUserLable());
        }

        String contentStr = entity.getContent();
        int contentLen = entity.getContent().length();

        int labelColor = ContextCompat.getColor(context, R.color.F0);
        int contentColor = ContextCompat.getColor(context, R.color.G0);

        // Icons are created before the format string is chosen, so an unrecognized label selects
        // the no-label form and reserves no icon slot.
        DrawableSpan userDrawableSpan = null;
        if (!isNoLable) {
            userDrawableSpan = createLabelIcon(allUInfo.getUserLable(), context, true);
            if (null == userDrawableSpan) isNoLable = true;
        }
        DrawableSpan replyDrawableSpan = null;
        if (!isReplyNoLable) {
            replyDrawableSpan = createLabelIcon(replyInfo.getUserLable(), context, true);
            if (null == replyDrawableSpan) isReplyNoLable = true;
        }

        int userCounter = isNoLable ? 0 : 1;
        int replyCounter = isReplyNoLable ? 0 : 1;

        int mUserNameSpanStart;
        int mUserNameSpanEnd;
        int mLableSpanStart;
        int mLableSpanEnd;
        int mReplyNameSpanStart;
        int mReplyNameSpanEnd;
        int mReplyLableSpanStart;
        int mReplyLableSpanEnd;
        int mCommentContentSpanStart;
        int mCommentContentSpanEnd;

        String messageStr;
        // Six format resources are possible: four when there is a reply, chosen by which of the
        // two users have icons, and two when there is none, chosen by whether the commenter has
        // one. The body is appended after the formatted prefix.
        if (hasReplyName) {
            if (isNoLable && isReplyNoLable) {
                messageStr = context.getResources().getString(R.string.B6, allUName, allReplyName) + contentStr;
            } else if (isNoLable && !isReplyNoLable) {
                messageStr = context.getResources().getString(R.string.E6, allUName, allReplyName) + contentStr;
            } else if (!isNoLable && isReplyNoLable) {
                messageStr = context.getResources().getString(R.string.D6, allUName, allReplyName) + contentStr;
            } else {
                messageStr = context.getResources().getString(R.string.C6, allUName, allReplyName) + contentStr;
            }
        } else {
            if (isNoLable) {
                messageStr = context.getResources().getString(R.string.z6, allUName) + contentStr;
            } else {
                messageStr = context.getResources().getString(R.string.A6, allUName) + contentStr;
            }
        }

        SpannableString allStrSpanable = new SpannableString(messageStr);
        // Six lines is one more than the five-line threshold in applyCollapsedText, so overflowing
        // text still reports more than five lines after layout.
        tvComment.setMaxLines(6);

        // Uses the same offset scheme as applyCollapsedText: the name at 0, then a one-character
        // icon slot only when an icon exists.
        mUserNameSpanStart = 0;
        mUserNameSpanEnd = mUserNameSpanStart + nameLen;
        mLableSpanStart = mUserNameSpanEnd;
        mLableSpanEnd = mLableSpanStart + userCounter;

        if (hasReplyName) {
            mReplyNameSpanStart = mLableSpanEnd + 2;
            mReplyNameSpanEnd = mReplyNameSpanStart + replyLen;
            mReplyLableSpanStart = mReplyNameSpanEnd;
            mReplyLableSpanEnd = mReplyLableSpanStart + replyCounter;
            mCommentContentSpanStart = mReplyLableSpanEnd + 1;
            // The body span ends at its start plus the content length, which is the end of the
            // message as long as the format prefix matches these offsets.
            mCommentContentSpanEnd = mCommentContentSpanStart + contentLen;

            allStrSpanable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickThrottle.isFastClick(widget.getId())) return;
                    PageJumper.handleUserInfo(allUInfo);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(labelColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, mUserNameSpanStart, mUserNameSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (userCounter == 1) {
                allStrSpanable.setSpan(userDrawableSpan, mLableSpanStart, mLableSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            allStrSpanable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickThrottle.isFastClick(widget.getId())) return;
                    PageJumper.handleUserInfo(replyInfo);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(labelColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, mReplyNameSpanStart, mReplyNameSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (replyCounter == 1) {
                allStrSpanable.setSpan(replyDrawableSpan, mReplyLableSpanStart, mReplyLableSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Taps on the body go through the throttle and then to the caller's listener, so the
            // caller decides what a body tap does.
            allStrSpanable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickThrottle.isFastClick(widget.getId())) return;
                    if (null != expandSpanOnClick) {
                        expandSpanOnClick.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(contentColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, mCommentContentSpanStart, mCommentContentSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } else {
            mCommentContentSpanStart = mLableSpanEnd + 1;
            mCommentContentSpanEnd = mCommentContentSpanStart + contentLen;

            allStrSpanable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickThrottle.isFastClick(widget.getId())) return;
                    PageJumper.handleUserInfo(allUInfo);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(labelColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, mUserNameSpanStart, mUserNameSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (userCounter == 1) {
                allStrSpanable.setSpan(userDrawableSpan, mLableSpanStart, mLableSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            allStrSpanable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickThrottle.isFastClick(widget.getId())) return;
                    if (null != expandSpanOnClick) {
                        expandSpanOnClick.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(contentColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, mCommentContentSpanStart, mCommentContentSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The text is set before the listeners are added, so the first layout and the pre-draw
        // callback measure the full comment.
        tvComment.setText(allStrSpanable);

        // Click to show the full comment
        btTipsMore.setOnClickListener(v ->
                expandComment(btTipsMore, tvComment, allStrSpanable, v));

        // After first layout pass, apply collapsed text if more than 5 lines
        tvComment.getViewTreeObserver().addOnPreDrawListener(
                new PreDrawListener(tvComment, () ->
                        onCommentPreDraw(context, tvComment, btTipsMore, entity, allStrSpanable, expandSpanOnClick)));
    }

    /** Pre-draw callback: apply collapsed text once the view is ready to measure lines. */
    private static boolean onCommentPreDraw(Context context, TextView tvComment, View btTipsMore,
                                            CommentObject entity, SpannableString allStrSpanable,
                                            View.OnClickListener expandSpanOnClick) {
        // The collapse result is not used; this callback returns true in every case.
        applyCollapsedText(context, tvComment, btTipsMore, entity, allStrSpanable, expandSpanOnClick);
        return true;
    }
}
