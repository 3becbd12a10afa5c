/*
 * Holder for a subject card showing a cover image, a publish time and an optional corner label,
 * with a click area that carries the bound card as its tag. findViews runs in the constructor, so
 * every view field is set before bind. bind fills the views from a CardBody, and onItemClick reads
 * the tag back after a click-throttle check.
 */
package com.galnonia.newsapp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

import app.image.ImageLoader;

import javax.annotation.Nullable;

public class SubjectContViewHolder extends RecyclerView.ViewHolder {

    public SubjectContViewHolder(View itemView) {
        super(itemView);
        findViews(itemView);
    }

    public void bind(CardBody listContObject) {
        // Stored for onItemClick, which casts this tag to ListContObject.
        clickArea.setTag(listContObject);
        // Center-inside scaling fits the whole picture into the cover view without cropping it.
        final DisplayOptions options = ImageLoader.optionsCenterInside();
        ImageLoader.getInstance().displayUrlWithOptions(listContObject.getPic(),cover,options);
        // INVISIBLE rather than GONE keeps the space these views take, so the layout does not
        // shift from card to card.
        topText.setVisibility(View.INVISIBLE);
        playIcon.setVisibility(View.INVISIBLE);

        timeText.setText(listContObject.getPubTime());

        // TextUtils.isEmpty treats null and "" alike, so either hides the label text and its icon
        // together.
        boolean showCornerText = !TextUtils.isEmpty(listContObject.getCornerLabelDesc());

        cornerText.setText(listContObject.getCornerLabelDesc());
        cornerText.setVisibility(showCornerText ? View.VISIBLE : View.INVISIBLE);
        cornerIcon.setVisibility(showCornerText ? View.VISIBLE : View.INVISIBLE);
    }

    @Nullable
    public CardExposureVerticalLayout exposureLayout;
    public ViewGroup clickArea;
    public ImageView cover;
    public ImageView playIcon;
    public TextView topText;
    public TextView timeText;
    public TextView cornerText;
    public ImageView cornerIcon;

    public void findViews(View view) {
        exposureLayout = view.findViewById(R.id.Z0);
        clickArea = view.findViewById(R.id.wg);
        cover = view.findViewById(R.id.Cg);
        playIcon = view.findViewById(R.id.Bg);
        topText = view.findViewById(R.id.W2);
        timeText = view.findViewById(R.id.Eg);
        cornerText = view.findViewById(R.id.xg);
        cornerIcon = view.findViewById(R.id.Fg);
        clickArea.setOnClickListener(this::onClickAreaClick);
    }

    private void onClickAreaClick(View v) {
        onItemClick(v);
    }

    public void onItemClick(View v) {
        // A repeated fast tap under the same view id is ignored.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        ListContObject tag = (ListContObject) v.getTag();
    }
}
