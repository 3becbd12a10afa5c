package com.galnonia.newsapp.module.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.DataList;
import com.galnonia.newsapp.util.StringUtil;

import java.util.ArrayList;

// usage: create adapter；set color and row col; add list; set listener; set type; notifyDataSetChanged()
    // type means the color of label, usually red green or others(black is the default type), which can be switched by method "setType"
    // row col represented the matrix of show whole info
    // list contains certain info of every item
    //  |_______________|_______________|____________________|_____________|
    //  |______label1___|______label2___|_____label3_________|____label4___|
    //  |______item1____|______item2____|_____item3__________|___ item4____|
    //  |______item5____|______item6____|_____item7__________|___ item8____|
    //  |_______................................................|_____itemn___|
    //  |......(label means every 4th item in list)................................
public class StockTop10Adapter extends ArrayAdapter<String> {
	private int m_resourceId;

    public static final int TYPE_BLACK = 0;
    public static final int TYPE_GREEN = -1;
    public static final int TYPE_RED = 1;

    private int m_type = TYPE_BLACK; // m_type means colour of numeric cells
    private int m_colNum = 4;    // number of columns

    private ArrayList<String> m_urlList = new ArrayList<>();        // url list of items
    private ArrayList<String> m_shareurlList = new ArrayList<>();        // share url list of items
    private ArrayList<String> m_nameList = new ArrayList<>();       // names of related items

    private View.OnClickListener m_listener;
    private View.OnTouchListener m_touchListener;
    private ArrayList<View> m_viewList = new ArrayList<>();
    private String m_selectingName = "";

    public void setType(int type) {
        m_type = type;
    }
    public int getType() {
        return m_type;
    }

    public void setColNum(int n) {
        m_colNum = n;
    }

    /**
     * These setters keep the caller's list itself, so later changes to that list show up in
     * getView.
     */
    public void addUrlList(ArrayList<String> list) {
        m_urlList = list;
    }

    public void addShareUrlList(ArrayList<String> list) {
        m_shareurlList = list;
    }

    public void addNameList(ArrayList<String> list) {
        m_nameList = list;
    }

    public void setListener(View.OnClickListener listener, View.OnTouchListener touchListener) {
        m_listener = listener;
        m_touchListener = touchListener;
    }

    /**
     * Static and filled only once, from the first four titles, so every adapter instance shares
     * it.
     */
    private static ArrayList<String> titleList;
	public StockTop10Adapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		m_resourceId = textViewResourceId;
        // title case
        if(titleList == null) {
            titleList = new ArrayList<>();
            titleList.add(DataList.m_stockTop10Title[0]);
            titleList.add(DataList.m_stockTop10Title[1]);
            titleList.add(DataList.m_stockTop10Title[2]);
            titleList.add(DataList.m_stockTop10Title[3]);
        }
	}

	/**
	 * The share-url list is not cleared. getView reads it only for rows below m_urlList.size(), so
	 * emptying the url list stops those reads.
	 */
	public void clearAll() {
	    clear();
        if(m_urlList != null) m_urlList.clear();
        if(m_nameList != null) m_nameList.clear();
    }

    // get cell view
	@Override
	public View getView(int position, View convertView,
                        ViewGroup parent) {

		String cellText = getItem(position);
        View view;
        // Listeners are attached only when a view is first inflated. Recording the view here lets
        // changeColor recolour every cell ever created.
        if(convertView == null && getContext() != null) {
            view = LayoutInflater.from(parent.getContext()).inflate(m_resourceId, parent, false);
            // register listener for item click
            view.setOnClickListener(m_listener);
            view.setOnTouchListener(m_touchListener);

            m_viewList.add(view);
        } else {
            view = convertView;
        }

        // find view
        view.setId(position);
        TextView txt = (TextView) view.findViewById(R.id.txt);
        // title special color setting
        if(titleList.contains(cellText)) {
            txt.setTextColor(getContext().getResources().getColor(R.color.stock_title));
        }
        // rise/fall example, require color. else keep black; number as same as rise/fall
        else if(cellText.contains(DataList.m_numberKeywords[0]) || StringUtil.isNumeric(cellText)){
            switch(m_type) {
                case TYPE_RED:
                    txt.setTextColor(getContext().getResources().getColor(R.color.stock_red));
                    break;
                case TYPE_GREEN:
                    txt.setTextColor(getContext().getResources().getColor(R.color.stock_green));
                    break;
                default: // black
                    txt.setTextColor(getContext().getResources().getColor(R.color.stock_black));
                    break;
            }
        }
        else {
            // default to be black
            txt.setTextColor(getContext().getResources().getColor(R.color.stock_black));
        }

        txt.setText(cellText);

        // set url regarded
        int key = position / m_colNum;
        if(key >= 0 && key < m_urlList.size()) {
            String[] param = new String[] {m_urlList.get(key), m_nameList.get(key), m_shareurlList.get(key)};
            view.setTag(param);

            // init the view's color
            if(m_nameList.get(key).equals(m_selectingName) &&!"".equals(m_selectingName)) {
                view.setBackgroundColor(getContext().getResources().getColor(
                        R.color.ceil_selected));
            } else {
                view.setBackgroundColor(getContext().getResources().getColor(
                        R.color.ceil_common));
            }
        }
        else {
            // not valid row
            view.setBackgroundColor(getContext().getResources().getColor(
                    R.color.ceil_common));
        }
		return view;
	}


    // event handling
    // set to be selected color(row click)
    public void changeColor(String url) {
        // set the param sign
        m_selectingName = url;

        for(View v : m_viewList) {
            String[] param = (String[]) v.getTag();
            // The argument is matched against tag slot 1, the name, not the url in slot 0.
            if(param != null && url.equals(param[1])) {
                v.setBackgroundColor(getContext().getResources().getColor(
                        R.color.ceil_selected));
            } else {
                v.setBackgroundColor(getContext().getResources().getColor(
                        R.color.ceil_common));
            }
        }
    }

    // set common color(touch)
    public void changeColor() {
        // An empty selection name makes getView also draw every later-bound cell in the common
        // colour.
        m_selectingName = "";

        for(View v : m_viewList) {
            v.setBackgroundColor(getContext().getResources().getColor(
                    R.color.ceil_common));
        }
    }
}
