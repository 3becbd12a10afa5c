/*
 * Feeds a grid of text cells in which every m_colNum consecutive cells (4 by default) form one
 * row, and row r maps to entry r of the parallel url, name and share-url lists. Each cell's text
 * colour comes from its content, and its background shows whether its row's name is the selected
 * one. Every newly inflated cell is recorded in m_viewList so changeColor can repaint backgrounds
 * without rebinding. Clicks and touches go to the listeners from setListener, on cells whose id is
 * their position and whose tag holds url, name, index and share url.
 */
package com.galnonia.newsapp.module.newshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.DataList;

import java.util.ArrayList;

/*
 * 新股--->今日打新界面中GridView的适配器类
 *
 * */
public class TodayApplyAdapter extends ArrayAdapter<String> {

    /**
     * Static, so all instances share it; the first instance fills it with the nine entries of
     * DataList.m_todayApplyTitle.
     */
    private static ArrayList<String> titleList = null;
    /**
     * Cells per row, used to map a position to a row: position 9 with 4 columns is row 2.
     */
    private int m_colNum;
    // 个股名称对应的链接集合
    private ArrayList<String> m_urlList;
    private ArrayList<String> m_nameList;
    private ArrayList<String> m_shareUrlList;
    /**
     * Holds every cell this adapter inflated; recycled cells are not added again, since only fresh
     * inflation appends.
     */
    private ArrayList<View> m_viewList;

    /**
     * Set by setIndex and copied as text into the third element of each cell's tag; starts at -1.
     */
    private int m_index;
    /**
     * Name of the highlighted row; it starts as DataList.m_numberKeywords[3], which getView treats
     * as no selection.
     */
    private String m_selectingName;

    private int m_resourceId;

    private View.OnClickListener m_listener;
    private View.OnTouchListener m_touchListener;

    public TodayApplyAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        m_colNum = 4;
        m_urlList = new ArrayList<>();
        m_nameList = new ArrayList<>();
        m_shareUrlList = new ArrayList<>();
        m_viewList = new ArrayList<>();
        m_index = -1;
        m_selectingName = DataList.m_numberKeywords[3];
        m_resourceId = textViewResourceId;
        if (titleList == null) {
            titleList = new ArrayList<String>();
            titleList.add(DataList.m_todayApplyTitle[0]);
            titleList.add(DataList.m_todayApplyTitle[1]);
            titleList.add(DataList.m_todayApplyTitle[2]);
            titleList.add(DataList.m_todayApplyTitle[3]);
            titleList.add(DataList.m_todayApplyTitle[4]);
            titleList.add(DataList.m_todayApplyTitle[5]);
            titleList.add(DataList.m_todayApplyTitle[6]);
            titleList.add(DataList.m_todayApplyTitle[7]);
            titleList.add(DataList.m_todayApplyTitle[8]);
        }
    }

    public void setColNum(int colNum) {
        m_colNum = colNum;
    }

    /**
     * These setters replace the lists by reference; getView reads the same row from all three but
     * checks only m_urlList's size, so they must be equally long.
     */
    public void addUrlList(ArrayList<String> urlList) {
        this.m_urlList = urlList;
    }

    public void addNameList(ArrayList<String> nameList) {
        this.m_nameList = nameList;
    }

    public void addShareUrlList(ArrayList<String> shareUrlList) {
        this.m_shareUrlList = shareUrlList;
    }

    public void setIndex(int index) {
        this.m_index = index;
    }

    public int getIndex() {
        return m_index;
    }

    /**
     * Listeners are attached only when a cell is first inflated, so this must be called before the
     * grid creates its cells.
     */
    public void setListener(View.OnClickListener listener, View.OnTouchListener touchListener) {
        this.m_listener = listener;
        this.m_touchListener = touchListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(m_resourceId, parent, false);
            convertView.setOnClickListener(m_listener);
            convertView.setOnTouchListener(m_touchListener);
            m_viewList.add(convertView);
        }
        // Reset on every bind so a recycled cell reports its current position.
        convertView.setId(position);
        TextView txt = (TextView) convertView.findViewById(R.id.txt);
        // Title entries get stock_title; items containing the first keyword are red or green if
        // they also contain the second or third keyword, otherwise black; everything else is
        // black.
        if (titleList.contains(item)) {
            txt.setTextColor(getContext().getResources().getColor(R.color.stock_title));
        } else if (item.contains(DataList.m_numberKeywords[0])) {
            if (item.contains(DataList.m_numberKeywords[1])) {
                txt.setTextColor(getContext().getResources().getColor(R.color.stock_red));
            } else if (item.contains(DataList.m_numberKeywords[2])) {
                txt.setTextColor(getContext().getResources().getColor(R.color.stock_green));
            } else {
                txt.setTextColor(getContext().getResources().getColor(R.color.stock_black));
            }
        } else {
            txt.setTextColor(getContext().getResources().getColor(R.color.stock_black));
        }
        txt.setText(item);

        // Example: with 4 columns, position 6 is row 1 and is tagged and highlighted only if
        // m_urlList has at least 2 entries.
        int row = position / m_colNum;
        if (row >= 0 && row < m_urlList.size()) {
            convertView.setTag(new String[]{m_urlList.get(row), m_nameList.get(row),
                    m_index + DataList.m_numberKeywords[3],
                    m_shareUrlList.get(row)});
            // Highlights only when the row's name matches and the selection is not the
            // no-selection value.
            if (m_nameList.get(row).equals(m_selectingName)
                    && !DataList.m_numberKeywords[3].equals(m_selectingName)) {
                convertView.setBackgroundColor(getContext().getResources().getColor(R.color.ceil_selected));
            } else {
                convertView.setBackgroundColor(getContext().getResources().getColor(R.color.ceil_common));
            }
        } else {
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.ceil_common));
        }
        return convertView;
    }

    /**
     * Remembers the name so later binds agree, then repaints every recorded cell by comparing the
     * name with the tag's second element.
     */
    public void changeColor(String name){
        m_selectingName = name;
        for (View view : m_viewList) {
            // Only cells bound to a row within m_urlList carry a String[] tag. Untagged cells get
            // the common background.
            String[] tag = (String[]) view.getTag();
            if(tag != null && name.equals(tag[1])){
                view.setBackgroundColor(getContext().getResources().getColor(R.color.ceil_selected));
            }else{
                view.setBackgroundColor(getContext().getResources().getColor(R.color.ceil_common));
            }
        }
    }

    /**
     * Resets the selection to the no-selection value and paints every recorded cell with the
     * common background.
     */
    public void changeColor(){
        m_selectingName = DataList.m_numberKeywords[3];
        for (View view :
                m_viewList) {
            view.setBackgroundColor(getContext().getResources().getColor(R.color.ceil_common));
        }
    }
}
