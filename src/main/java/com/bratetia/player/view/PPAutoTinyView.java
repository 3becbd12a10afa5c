package com.bratetia.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bratetia.player.R;
import com.bratetia.player.video.PPVideoViewAuto;
import com.bratetia.player.video.PPVideoViewCard;

/**
 * Wraps a list of video cards. A card that scrolls out while it plays goes on in a tiny player
 * in the top corner; when the card comes back the playback returns to it.
 */
public class PPAutoTinyView extends FrameLayout {
    private PPVideoViewAuto tinyPlayer;

    public PPAutoTinyView(Context context) {
        this(context, null);
    }

    public PPAutoTinyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPAutoTinyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getId() == NO_ID) {
            setId(R.id.auto_tiny_view);
        }
    }

    public boolean isShowingTiny() {
        return tinyPlayer != null && tinyPlayer.getVisibility() == VISIBLE;
    }

    public void detachCard(PPVideoViewCard card) {
        if (!isShowingTiny() && (card.isStart() || card.isPrepare())) {
            PPVideoViewAuto tiny = getTinyPlayer();
            tiny.setVisibility(VISIBLE);
            card.copyStateTo(tiny);
        }
    }

    public void attachCard(PPVideoViewCard card) {
        // The tiny player's reset, at the end of the copy, hides it.
        if (isShowingTiny() && tinyPlayer.isSameVideo(card)) {
            tinyPlayer.copyStateTo(card);
        }
    }

    public void stopTiny() {
        if (isShowingTiny()) {
            tinyPlayer.reset();
        }
    }

    public void closeTiny() {
        stopTiny();
    }

    /**
     * Keeps the tiny player below a pulled-down list header.
     */
    public void onHeaderHeightChanged(int height) {
        if (tinyPlayer != null) {
            tinyPlayer.setTranslationY(height);
        }
    }

    private PPVideoViewAuto getTinyPlayer() {
        if (tinyPlayer == null) {
            tinyPlayer = new PPVideoViewAuto(getContext());
            int width = getWidth() / 2;
            addView(tinyPlayer, new LayoutParams(width, width * 9 / 16, Gravity.TOP | Gravity.END));
            tinyPlayer.setOnResetListener(() -> tinyPlayer.setVisibility(GONE));
        }
        return tinyPlayer;
    }
}
