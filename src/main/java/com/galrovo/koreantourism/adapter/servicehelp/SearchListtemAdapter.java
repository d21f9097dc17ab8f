/*
 * Fills each knowledge-base search result row with its type name, question and answer from the
 * bean, and hands the bean's keywords to both the question view and the answer view.
 * BaseQuickAdapter inflates adapter_searchservice_item for each row and calls convert with that
 * row's bean.
 */
package com.galrovo.koreantourism.adapter.servicehelp;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.servicehelp.SearchQuestionListBean;
import com.galrovo.koreantourism.widget.textview.SignKeyWordTextView;

import java.util.List;

public class SearchListtemAdapter extends BaseQuickAdapter<SearchQuestionListBean.DataBean.ListBean, BaseViewHolder> {

    public SearchListtemAdapter(@Nullable List<SearchQuestionListBean.DataBean.ListBean> data) {
        super(R.layout.adapter_searchservice_item, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SearchQuestionListBean.DataBean.ListBean bean) {
        TextView tv = helper.getView(R.id.tv_search_label);
        SignKeyWordTextView tvSearchName = helper.getView(R.id.tv_search_name);
        SignKeyWordTextView tvContent = helper.getView(R.id.tv_search_content);
        tv.setText(bean.getKnowledgeBaseTypeName());
        tvSearchName.setText(bean.getQuestion());
        // The same keywords go to both SignKeyWordTextView instances, each time after its text has
        // been set.
        tvSearchName.setSignText(bean.getKeywords());
        tvContent.setText(bean.getAnswer());
        tvContent.setSignText(bean.getKeywords());
    }

}
