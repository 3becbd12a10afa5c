/*
 * Renders a text item as HTML into one TextView, with link styling and a span-aware movement
 * method so that links in the text respond to clicks.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.text.SpanClickMovement;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.base.BaseHolder;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.TextItem;
import com.galnonia.newsapp.util.ui.TextViewUtils;

public class ContentTextHolder extends BaseHolder {

    public TextView contentText;

    public void bindText(TextItem textBean) {
        // Each newline becomes two br tags because Html.fromHtml would otherwise fold it into a
        // space.
        String contentDesc = textBean.getText().replace("\n", "<br /><br />");
        contentText.setText(Html.fromHtml(contentDesc));
        contentText.setLinkTextColor(this.context.getResources().getColor(R.color.U0));
        contentText.setMovementMethod(SpanClickMovement.getInstance());
        // Runs after setText so it acts on the URL spans that fromHtml just produced.
        TextViewUtils.recolorUrlSpans(contentText, R.color.U0);
    }

    public ContentTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        contentText = view.findViewById(R.id.yl);
    }
}
