/*
 * Shows a centred popup listing the localized male and female labels in a RecyclerView. onCreate
 * builds the list and adapter, and tapping a row passes that label and its index to the listener
 * set with setViewOnclickListener.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.ChooseSexAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class PersonalSexChoosePopup extends CenterPopupView {

    private Context mContext;
    RecyclerView mRvChooseSex;
    private ViewInterface listener;

    /**
     * Filled by initAdapter, so its order (male first, then female) fixes the index the listener
     * receives.
     */
    private List<String> stringList = new ArrayList<>();


    public PersonalSexChoosePopup(@NonNull Context context) {
        super(context);
        this.mContext=context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRvChooseSex=findViewById(R.id.rv_choose_sex);

        initAdapter();

    }

    @SuppressLint("ResourceType")
    public void initAdapter(){
        stringList.add(mContext.getResources().getString(R.string.male));
        stringList.add(mContext.getResources().getString(R.string.female));

        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        mRvChooseSex.setLayoutManager(layoutManager);
        ChooseSexAdapter chooseSexAdapter=new ChooseSexAdapter(getContext(),stringList);
        mRvChooseSex.setAdapter(chooseSexAdapter);
        chooseSexAdapter.setOnItemClickListener(new ChooseSexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reports index 0 for male and 1 for female. The listener is expected to be set
                // before the first tap.
                listener.getChildView(stringList.get(position),position);

            }
        });

    }

    public void setViewOnclickListener(ViewInterface listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_sex;
    }

    public interface ViewInterface {
        void getChildView(String data, int index);
    }
}
