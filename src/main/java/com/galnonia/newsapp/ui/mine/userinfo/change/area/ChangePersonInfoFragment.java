/*
 * Shows a list of choices for one profile field and submits the tapped choice as a single
 * key/value change. The arguments carry a DictLis. setupSwipeBack takes the title, the choices and
 * the request key from it, or falls back to a string array with the key "area". onCreate creates
 * the presenter. onActivityCreated binds the shared items list to the adapter. A tap sends
 * {paramKey: item} through the presenter, and onChangeSuccess closes the screen.
 */
package com.galnonia.newsapp.ui.mine.userinfo.change.area;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.toast.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.DictLis;
import com.galnonia.newsapp.ui.mine.common.MineBaseFragment;
import com.galnonia.newsapp.ui.mine.userinfo.change.ChangeContract;
import com.galnonia.newsapp.ui.mine.userinfo.change.ChangePresenterImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ChangePersonInfoFragment extends MineBaseFragment implements ChangeContract.ChangeView {

    public TextView titleText;
    public ViewGroup container;

    public RecyclerView recyclerView;

    private String paramKey;
    private ChangePresenterImpl presenter;
    /**
     * Holds the row texts. The same list is given to the adapter, so entries added in
     * setupSwipeBack are the rows shown.
     */
    private final ArrayList<String> items = new ArrayList<>();

    /**
     * Sends a one-entry map from the field key to the tapped row's text. For example, key "area"
     * and position 2 give {"area": items.get(2)}. paramKey must already be set by setupSwipeBack.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        Map<String, String> params = new HashMap<>();
        params.put(paramKey, items.get(position));
        presenter.submitChange(params);
    }

    /**
     * Stores the DictLis under "key_person_dictlis", the same key setupSwipeBack reads back.
     */
    public static ChangePersonInfoFragment newInstance(DictLis dictLis) {
        Bundle args = new Bundle();
        args.putParcelable("key_person_dictlis", dictLis);
        ChangePersonInfoFragment fragment = new ChangePersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        titleText = view.findViewById(R.id.oh);
        container = view.findViewById(R.id.rh);
        recyclerView = view.findViewById(R.id.qe);
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        // getArguments() is only filled when the fragment was built by newInstance. The DictLis
        // inside may still be null, which takes the fallback branch.
        DictLis dictLis = getArguments().getParcelable("key_person_dictlis");
        if (dictLis != null) {
            titleText.setText(dictLis.getTitle());
            items.addAll(dictLis.getValue());
            paramKey = dictLis.getKey();
        } else {
            // With no DictLis, the title, the rows and the fixed key "area" all come from local
            // resources.
            titleText.setText(getString(R. string.w));
            Collections.addAll(items, getResources().getStringArray(R.array.j));
            paramKey = "area";
        }
    }


    @Override
    public void onChangeSuccess() {
        hideLoadingDialog();
        ToastUtil.show(R.string.B8);
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ChangePresenterImpl(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each row shows only its string. Row layout and text view come from app resources.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.P5, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.gk, item);
            }
        };
        // The listener uses position as an index into items, so items must not change between
        // binding and a tap.
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c2;
    }
}
