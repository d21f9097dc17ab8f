/*
 * Shows one help question per row: BaseQuickAdapter inflates adapter_service_item, and convert
 * puts the bean's question text into the title view.
 */
package com.galrovo.koreantourism.adapter.servicehelp;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.servicehelp.ServiceHelpBean;

import java.util.List;

public class ServiceItemAdapter extends BaseQuickAdapter<ServiceHelpBean.DataBean.QuestionListBean, BaseViewHolder> {

    public ServiceItemAdapter(@Nullable List<ServiceHelpBean.DataBean.QuestionListBean> data) {
        super(R.layout.adapter_service_item, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ServiceHelpBean.DataBean.QuestionListBean bean) {
        // Only the question is bound; no other bean field appears in this row.
        TextView tvName = helper.getView(R.id.tv_service_title_name);
        tvName.setText(bean.getQuestion());
    }

}
