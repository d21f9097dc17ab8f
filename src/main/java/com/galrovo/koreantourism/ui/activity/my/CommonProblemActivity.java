/*
 * Loads a list of common questions from the server and opens one question's detail screen when an
 * item is tapped. onCreate binds the views, wires the title bar and the adapter, and only then
 * sends the GET request. The response's groups are flattened into mListData2, the list the adapter
 * was given, and each group's description is attached only to that group's first entry. Tapping an
 * item child sends that entry's id to ProblemContentActivity in a Bundle under the key "id".
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.CommonProblemAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.CommonProblemBean;
import com.galrovo.koreantourism.bean.ProblemBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.tb_common_problem_title)
    TitleBar mTbCommonProblemTitle;
    @BindView(R.id.rv_common_problem)
    RecyclerView mRvCommonProblem;
    /**
     * Grouped server data; replaced by the parsed response's list after each load that returns
     * code 200 with a non-empty data list.
     */
    private List<CommonProblemBean.DataBean> mListData = new ArrayList<>();
    /**
     * Flat list shown by the adapter: one entry per question, across all groups, in the server's
     * order.
     */
    private List<ProblemBean> mListData2 = new ArrayList<>();
    private CommonProblemAdapter mCommonblemAdpater;
    /**
     * Most recently parsed response.
     */
    private CommonProblemBean mCommonProblemBeanm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        // Binding must come before initData, because initData uses the bound title bar and
        // recycler view, which would still be null.
        ButterKnife.bind(this);
        initData();
        // The request is sent after initAdapter has run, because the success callback calls
        // setNewData on the adapter.
        getCommonList();
    }

    private void initData() {
        mTbCommonProblemTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The title bar's left button closes the screen; the title and right button do
                // nothing.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        initAdapter();
    }


    private void initAdapter() {
        mRvCommonProblem.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty flat list and is filled only when the request
        // succeeds.
        mCommonblemAdpater = new CommonProblemAdapter( mListData2);
        mCommonblemAdpater.setEnableLoadMore(true);
        mRvCommonProblem.setAdapter(mCommonblemAdpater);
        mCommonblemAdpater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mListData2, so this list must match what the adapter shows;
                // setNewData is given this same list.
                bundle.putString("id", mListData2.get(position).getId());
                gotoActivity(ProblemContentActivity.class, bundle, false);

            }
        });
    }

    /**
     * 获取常见问题列表
     */
    public void getCommonList() {
        // Sends the selected language and a bearer token read from preferences; a missing token
        // gives the header "Bearer " with nothing after it.
        OkGo.<String>get("https://api.travel-service.example/DaHanApi/DaHanConfig/commonProblem/commonList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "CommonProblem")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("常见问题 == " + response.body());
                        try {
                            mCommonProblemBeanm = JSON.parseObject(response.body(), CommonProblemBean.class);
                            // The list changes only when the code is 200 and the data list is not
                            // empty; any other code or an empty list leaves the old items on
                            // screen and shows no message.
                            if (mCommonProblemBeanm.getCode() == 200) {
                                if (mCommonProblemBeanm.getData().size() > 0) {
                                    mListData = mCommonProblemBeanm.getData();
                                    // Clearing before refilling keeps a repeated load from
                                    // duplicating entries.
                                    mListData2.clear();
                                    for (int i = 0; i < mListData.size(); i++) {
                                        String depict = mListData.get(i).getDepict();
                                        // A group with no questions adds nothing.
                                        if (mListData.get(i).getCommonProblemDtoList().size() > 0) {
                                            for (int j = 0; j < mListData.get(i).getCommonProblemDtoList().size(); j++) {
                                                // Example: group A with questions q1 and q2, then
                                                // group B with q3, gives three entries: q1 carrying
                                                // A's description, q2 without one, and q3 carrying
                                                // B's description.
                                                if (j == 0) {
                                                    ProblemBean bean = new ProblemBean();
                                                    bean.setDepict(depict);
                                                    bean.setContent(mListData.get(i).getCommonProblemDtoList().get(j).getContent());
                                                    bean.setId(mListData.get(i).getCommonProblemDtoList().get(j).getId());
                                                    bean.setModuleTypeId(mListData.get(i).getCommonProblemDtoList().get(j).getModuleTypeId());
                                                    bean.setModuleTypeName(mListData.get(i).getCommonProblemDtoList().get(j).getModuleTypeName());
                                                    bean.setTitle(mListData.get(i).getCommonProblemDtoList().get(j).getTitle());
                                                    mListData2.add(bean);
                                                } else {
                                                    ProblemBean bean2 = new ProblemBean();
                                                    bean2.setContent(mListData.get(i).getCommonProblemDtoList().get(j).getContent());
                                                    bean2.setId(mListData.get(i).getCommonProblemDtoList().get(j).getId());
                                                    bean2.setModuleTypeId(mListData.get(i).getCommonProblemDtoList().get(j).getModuleTypeId());
                                                    bean2.setModuleTypeName(mListData.get(i).getCommonProblemDtoList().get(j).getModuleTypeName());
                                                    bean2.setTitle(mListData.get(i).getCommonProblemDtoList().get(j).getTitle());
                                                    mListData2.add(bean2);
                                                }
                                            }
                                        }
                                    }
                                    mCommonblemAdpater.setNewData(mListData2);
                                }
                            }

                        } catch (Exception e) {
                            // A parse error, or a null data list or question list, ends up here
                            // and shows the server-exception toast.
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }
                });
    }
}
