/*
 * Renders the search-history list. Every entry except the last is a stored search, shown with a
 * delete icon. The last entry is an action row: it shows an expand link when its text equals a
 * fixed label, and a clear-all link otherwise. Clicks go to the hosting SearchActivity, so the
 * context given to the constructor must be that activity. setMode decides whether the code column
 * is shown.
 */
package com.galnonia.newsapp.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.module.search.SearchActivity;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;

import java.util.List;

public class SearchContentAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseRecyclerViewHolder,String>{

	protected List<String> mListItems;

	private Context mContext;
	/**
	 * Stays -1 until setMode is called; only 1 hides the code column, and any other value shows
	 * it.
	 */
	protected int mode = -1;
	
	public class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder{
        public TextView mTitle;
        private ImageView mDelete;
        public TextView mDeleteAll;
        public TextView mDispatchAll;
        public TextView mCode;
        protected ViewHolder(View itemView) {
            super(itemView);

            mTitle = (TextView) findView(R.id.search_content);
            mDelete = (ImageView) findView(R.id.iv_delete);
            mDeleteAll = (TextView) findView(R.id.delete_all);
            mDispatchAll = (TextView) findView(R.id.dispatch_all_history);
            mCode = (TextView) findView(R.id.tv_code);
        }
    }

    public SearchContentAdapter(Context context, List<String> data) {
    	super(data);
    	this.mContext = context;
    	this.mListItems = data;
        setDataList(data);
    }

    @Override
	public BaseRecyclerAdapter.BaseRecyclerViewHolder createViewHolder(LayoutInflater inflater,
			ViewGroup parent, int viewType) {
		View contentView = inflater.inflate(R.layout.list_item_search_content, parent, false);
        return new ViewHolder(contentView);
	}

    @Override
	public void onBindViewHolder(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, final int position,
			List<String> dataList) {
    	ViewHolder viewHolder = (ViewHolder) holder;
        final String content = dataList.get(position);   
        // The final position is kept for the action row, so n entries give n-1 history rows.
        if(position<dataList.size() - 1){
        	// Entries have the form "name|code", which is how StockAdapter saves them. The pipe is
        	// escaped because split takes a regex, so "Foo|600000" gives {"Foo", "600000"}. Unless
        	// mode is 1, every entry needs a pipe for strs[1] to exist.
        	String[] strs = content.split("\\|");
	        viewHolder.mTitle.setVisibility(View.VISIBLE);
	        viewHolder.mDelete.setVisibility(View.VISIBLE);
	        viewHolder.mDeleteAll.setVisibility(View.GONE);
	        viewHolder.mDispatchAll.setVisibility(View.GONE);
	        viewHolder.mTitle.setText(strs[0]);
	        if(mode == 1)
	        {
	        	viewHolder.mCode.setVisibility(View.GONE);
	        }
	        else
	        {
	        	viewHolder.mCode.setVisibility(View.VISIBLE);
		        viewHolder.mCode.setText(strs[1]);
	        }
        }
        else
        {
        	viewHolder.mTitle.setVisibility(View.GONE);
	        viewHolder.mDelete.setVisibility(View.GONE);
	        viewHolder.mCode.setVisibility(View.GONE);
	        if(content.equals("全部搜索记录")){
	        	viewHolder.mDispatchAll.setVisibility(View.VISIBLE);
	        	viewHolder.mDeleteAll.setVisibility(View.GONE);
		        viewHolder.mDispatchAll.setText(content);
	        }else{
	        	viewHolder.mDispatchAll.setVisibility(View.GONE);
	        	viewHolder.mDeleteAll.setVisibility(View.VISIBLE);
	        	viewHolder.mDeleteAll.setText(content);
	        }
        }
        // Listeners are set on every bind, including views hidden here, so a recycled holder
        // always carries the current position and content.
        viewHolder.mDeleteAll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				((SearchActivity) mContext).deleteAllHistory();		
			}
		});
        viewHolder.mDispatchAll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((SearchActivity) mContext).displayAllNewsHistory();
			}
		});
        viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((SearchActivity) mContext).deleteSingHistory(position,content);
			}
		});
	}

	/**
	 * Empties the list shared with the base adapter through the constructor, without notifying it.
	 */
	public void clearData() {
		mListItems.clear();
	}

	
	public void setMode(int mode) {
		this.mode = mode;
	}


	@Override
	public int getItemViewType(int index) {
		// Every row uses one layout; history rows and the action row differ only by the visibility
		// toggles in onBindViewHolder.
		return 0;
	}
}
