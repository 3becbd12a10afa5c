/*
 * Wraps an inflated audio item view, finds its audio card and fills it from an audio object,
 * converting the duration string from seconds to milliseconds.
 */
package com.galnonia.newsapp.ui.post.news.base.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.AudioObject;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.widget.NormDetailAudioViewCard;

import app.measure.DimensionUtils;

public class ContAudioViewHolder extends RecyclerView.ViewHolder {

    public NormDetailAudioViewCard audioCard;

    public ContAudioViewHolder(View itemView) {
        super(itemView);

        bindViews(itemView);
        // Tagging the item view with its holder lets code that has only the view get the holder
        // back.
        itemView.setTag(this);
    }

    public void bindAudio(String shareImage, ListContObject listContObject, AudioObject audioObject) {
        // seconds to milliseconds
        int length = (int) (DimensionUtils.parseFloat(audioObject.getDuration()) * 1000.0F);
        // If the duration parses to 2.5, length is 2500; the int cast drops any fraction of a
        // millisecond.
        audioCard.setAudioInfo(audioObject.getUrl(), audioObject.getName(),
                shareImage, listContObject, length);
    }

    public void bindViews(View itemView) {
        audioCard = itemView.findViewById(R.id.X6);
    }
}
