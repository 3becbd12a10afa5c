/*
 * Binds news sections into rows that show the time, a date header when the calendar day changes
 * from the row above, the title, the description and the comment count, plus grids of related
 * stocks and blocks. Headers and footers come from RecyclerWrapAdapter, so the item count adds
 * them to the list size. Taps open the detail page, a stock page built from stored URL pieces, the
 * share screen or the comments. updateStockData fetches fresh quotes for one row's stocks over
 * Volley and writes them back into both that row's grid adapter and the stored section.
 */
package com.galnonia.newsapp.module.news.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.comment.CommentUtil;
import com.galnonia.newsapp.common.share.SocialShareActivity;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSectionRelateStock;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeStockPriceLimitInfo;
import com.galnonia.newsapp.module.channel.LinkTextActivity;
import com.galnonia.newsapp.module.living.fragment.GridViewAdapter;
import com.galnonia.newsapp.module.news.view.BlockGridView;
import com.galnonia.newsapp.module.news.view.StockGridView;
import com.galnonia.newsapp.net.JsonObjectRequest;
import cn.bratetia.android.util.PreferenceStore;
import com.galnonia.newsapp.util.TimeUtil;
import me.codeboy.android.aligntextview.AlignTextView;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @desp:4小时滚动新闻条目
 */
public class FourHourListAdapter extends RecyclerWrapAdapter {

    private Context mContext;
    /**
     * Stays null with the one-argument constructor until setItemList is called; getItemCount and
     * binding read it directly, so it must be set before the list is shown.
     */
    private List<NewsContentSection> mListItems;
    // 4小时滚动新闻按日期排序来标识时间头
    private String date;
    private String hour;
    /**
     * Created on the first stock request and then reused for every later one.
     */
    private RequestQueue mQueue;
    //标识是否刷新
    private boolean mIsRefresh = false;

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public FourHourListAdapter(Context context) {
        this.mContext = context;
    }

    public FourHourListAdapter(Context context, List<NewsContentSection> items) {
        this.mContext = context;
        setItemList(items);
    }

    @Override
    public RecyclerView.ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.four_hour_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final NewsContentSection info = mListItems.get(position);
        // The pattern contains one space, so splitting yields the date part at index 0 and the
        // HH:mm part at index 1, which is what the time label shows.
        String[] fullTimeStr = TimeUtil.timeStamp2Date(info.getTime(), "yyyy年MM月dd日 HH:mm").split(" ");
        viewHolder.mTime.setText(fullTimeStr[1]);
        //设置时间头
        if(position == 0) {
            date = fullTimeStr[0];
            viewHolder.layout_date.setVisibility(View.VISIBLE);
            viewHolder.mDate.setText(fullTimeStr[0]);
        }else {
            // position is at least 1 here, so position - 1 is a valid index; the explicit GONE
            // branch matters because a recycled holder may still show a header from an earlier
            // row.
            if(position < mListItems.size() ) {
                //获取上一条信息的日期
                String preDate = TimeUtil.timeStamp2Date(mListItems.get(position - 1).getTime(), "yyyy年MM月dd日 HH:mm");
                String preStr[] = preDate.split(" ");
                if(!fullTimeStr[0].equals(preStr[0])) {
                    date = fullTimeStr[0];
                    viewHolder.mDate.setText(date);
                    viewHolder.layout_date.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.layout_date.setVisibility(View.GONE);
                }
            }
        }

        //设置GridView 股票和板块的信息
        if (info.getStock() != null && info.getStock().size() > 0){
            viewHolder.mStockGridView.setVisibility(View.VISIBLE);
                viewHolder.mStockGridAdapter.setList(info.getStock());
            // A new listener is set on every bind so it captures this row's info; the clicked
            // position indexes into the same stock list that was handed to the grid.
            viewHolder.mStockGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NewsContentSectionRelateStock stock = info.getStock().get(position);

                    String startStockUrl = PreferenceStore.readString("stockwapurl_start", "http://m.newsportal.example/stock/");
                    String endStockUrl = PreferenceStore.readString("stockwapurl_end", "http://m.newsportal.example/stock/");

                    String startShareUrl = PreferenceStore.readString("sharewapurl_start","http://m.newsportal.example/stock/");
                    String endShareUrl = PreferenceStore.readString("sharewapurl_end","http://m.newsportal.example/stock/");
                    // The page URL is the stored start piece, then the stock's sc value and code,
                    // then the stored end piece. The share URL has the same shape with its own
                    // pieces. Each piece falls back to its built-in default when nothing is
                    // stored.
                    String _url = startStockUrl + stock.getSc() + stock.getCode() + endStockUrl;
                    String shareUrl = startShareUrl + stock.getSc() + stock.getCode() + endShareUrl;
                    String title = stock.getName() + " （" + stock.getCode() + "）";
                    Intent intent = new Intent();
                    intent.setClass(mContext,LinkTextActivity.class);
                    intent.putExtra("url",_url);
                    intent.putExtra("shareUrl",shareUrl);
                    intent.putExtra("title", title);
                    intent.putExtra("type", 1004);
                    mContext.startActivity(intent);
                }
            });

        }else {
            viewHolder.mStockGridView.setVisibility(View.GONE);
        }

        if (info.getBlock() != null && info.getBlock().size() > 0){
            viewHolder.mBlockGridView.setVisibility(View.VISIBLE);
                viewHolder.mBlockGridAdapter.setList(info.getBlock());
        }else {
            viewHolder.mBlockGridView.setVisibility(View.GONE);
        }

        // A non-empty color string goes to Color.parseColor, which throws IllegalArgumentException
        // for text it cannot parse; an empty or null color falls back to the default content
        // color.
        if (!TextUtils.isEmpty(info.getColor())) {
            viewHolder.mContent.setTextColor(Color.parseColor(info.getColor()));
        } else {
            viewHolder.mContent.setTextColor(mContext.getResources().getColor(R.color.stock_four_hour_content));
        }
        viewHolder.mTitle.setText(info.getTitle());
        viewHolder.mContent.setText(info.getDesc());

        //评论
        if (Integer.valueOf(info.getCommentsNo()) > 0) {
            viewHolder.mComment.setText(info.getCommentsNo());
        } else {
            viewHolder.mComment.setText(" ");
        }
        //点击事件
        viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDetailPageIntent may return null, and then the tap does nothing.
                Intent intent = info.getDetailPageIntent(mContext);
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        });
        //分享事件
        viewHolder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SocialShareActivity.class);
                intent.putExtra("Title", TimeUtil.timeStamp2Date(info.getTime(), "yyyy年MM月dd日 E HH:mm"));
                // The summary is the title in 【】 followed by the description. A source is appended
                // when it is present, is not the literal text null and is not one of the two
                // excluded source names. Otherwise the author is appended with a 作者 prefix when
                // present; otherwise nothing is appended. The title and description come from the
                // views filled earlier in this bind.
                if(info.getSource() != null && !"".equals(info.getSource()) && !"示例资讯站".equals(info.getSource()) && !"示例传媒".equals(info.getSource()) && !"null".equals(info.getSource())) {
                    intent.putExtra("Summary", "【" + viewHolder.mTitle.getText() + "】" + viewHolder.mContent.getText().toString() + "（" + info.getSource() + "）" );
                }else if(info.getAuthor() != null && !"".equals(info.getAuthor()) && !"null".equals(info.getAuthor())) {
                    intent.putExtra("Summary", "【" + viewHolder.mTitle.getText() + "】" + viewHolder.mContent.getText().toString() + "（" + "作者 " + info.getAuthor() + "）" );
                }else {
                    intent.putExtra("Summary", "【" + viewHolder.mTitle.getText() + "】" + viewHolder.mContent.getText().toString() );
                }
                intent.putExtra("ShareUrl", info.getShareUrl()); //分享用的URL
                intent.putExtra("nid", info.getId());
                intent.putExtra("shareImg", true);
                intent.putExtra("nid",info.getId());
                // The text color is forwarded only when the row uses a custom one.
                if(!TextUtils.isEmpty(info.getColor())){
                    intent.putExtra("textColor",info.getColor());
                }
                mContext.startActivity(intent);
            }
        });
        //评论事件
        viewHolder.mComment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommentUtil.showComment(mContext, info.getId(), "");
            }
        });

    }

    @Override
    public int getItemCount() {
        // Headers and footers are counted on top of the news items: for example, one header, no
        // footers and ten sections give eleven.
        return super.getHeadersCount() + super.getFootersCount() + mListItems.size();
    }

    /**
     * Stores the caller's list by reference; requestStockData later writes updated stock lists
     * into its elements.
     */
    public void setItemList(List<NewsContentSection> list) {
        this.mListItems = list;
    }

    public List<NewsContentSection> getItemList() {
        return this.mListItems;
    }

    /**
     * Field initializers run after the super constructor has stored itemView, so findView can
     * resolve each child here. The constructor body then gives every holder its own stock and
     * block grid adapters, and each bind reuses them by swapping their lists.
     */
    public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        RelativeLayout layout_content = (RelativeLayout) findView(R.id.dispatch_layout);
        RelativeLayout layout_date = (RelativeLayout) findView(R.id.date_layout);
        StockGridView mStockGridView = (StockGridView) findView(R.id.dispatch_stock);
        BlockGridView mBlockGridView = (BlockGridView) findView(R.id.dispatch_block);
        TextView mDate = (TextView) findView(R.id.dispatch_date);
        TextView mTime = (TextView) findView(R.id.dispatch_time);
        AlignTextView mContent = (AlignTextView) findView(R.id.dispatch_content);
        TextView mComment = (TextView) findView(R.id.dispatch_comment);
        AlignTextView mTitle = (AlignTextView) findView(R.id.dispatch_title);
        TextView mShare = (TextView) findView(R.id.dispatch_share);
        GridViewAdapter mStockGridAdapter;
        BlockGridViewAdapter mBlockGridAdapter;

        protected ViewHolder(View itemView) {
            super(itemView);
            mStockGridAdapter = new GridViewAdapter(mContext);
            mStockGridView.setAdapter(mStockGridAdapter);
            mBlockGridAdapter = new BlockGridViewAdapter(mContext);
            mBlockGridView.setAdapter(mBlockGridAdapter);
        }

    }

    /**
     * Joins the codes with commas and drops the trailing one: codes A, B and C build "A,B,C," and
     * the substring leaves "A,B,C". A null or empty list sends no request. position must be the
     * section's index in the item list, because the reply is written back there.
     */
    public void updateStockData(List<NewsContentSectionRelateStock> stocks, GridViewAdapter adapter, int position) {
        if(stocks != null && stocks.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int length = stocks.size();
            for(int i = 0; i < length; i++) {
                builder.append(stocks.get(i).getCode()).append(",");
            }
            requestStockData(builder.toString().substring(0, builder.toString().length() - 1), adapter, position);
        }
    }

    /**
     * Posts the joined codes as the stock parameter. Gson maps the reply, which is used only when
     * its code field is "200" and its stock list is non-empty.
     */
    private void requestStockData(String code, final GridViewAdapter stockGridAdapter, final int pos) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("stock", code);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://xcx.newsportal.example/a/hq/getHq", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Gson gson = new Gson();
                NewsHomeStockPriceLimitInfo priceLimitInfo = gson.fromJson(jsonObject.toString(),NewsHomeStockPriceLimitInfo.class);
                if("200".equals(priceLimitInfo.getCode())) {
                    List<NewsContentSectionRelateStock> list = priceLimitInfo.getData().getStockList();
                    if(list != null && list.size() > 0) {
                        // Both the grid adapter and the stored section get the new list, so a
                        // later rebind of this row shows the fresh quotes and not the old ones.
                        stockGridAdapter.setList(priceLimitInfo.getData().getStockList());
                        mListItems.get(pos).setStock(priceLimitInfo.getData().getStockList());
                        stockGridAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        },false);
        // The queue is built from AppApplication.getInstance() rather than from mContext.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(AppApplication.getInstance());
        }
        mQueue.add(request);
    }

    private RequestQueue getRequestQueue() {
        //获取RequestQueue队列对象
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(AppApplication.getInstance());
        }
        //指定cacheKey缓存路径
        File cacheDir = new File(mContext.getCacheDir(), "volley");

        DiskBasedCache cache = new DiskBasedCache(cacheDir);
        mQueue.start();//队列开启

        mQueue.add(new ClearCacheRequest(cache, null));
        return mQueue;
    }

}
