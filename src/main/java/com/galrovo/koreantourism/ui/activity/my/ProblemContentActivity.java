/*
 * Shows the question and answer of one common problem, fetched by the id passed in the starting
 * Intent. onCreate reads the id and starts the request at once. On a reply whose code is 200, the
 * title and content are written into the two text views, each after a localized label. The title
 * bar's right button opens the customer service screen through ToolUtil, and the left one closes
 * the page.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.ProblemContentBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 常见问题详情
 */
public class ProblemContentActivity extends BaseActivity {
    @BindView(R.id.tb_common_problem_title)
    TitleBar mTbCommonProblemTitle;
    @BindView(R.id.tv_problem)
    TextView mTvProblem;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_content);
        ButterKnife.bind(this);
        // Must be read before getCommonInfo because it is sent as the "id" query parameter;
        // without the extra it is null.
        id = getIntent().getStringExtra("id");
        getCommonInfo();
        mTbCommonProblemTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                ToolUtil.gotoServiceActivity(mctx);
            }
        });
    }

    public void getCommonInfo() {
        // Sends the selected language and the stored token as a Bearer Authorization header.
        // tag(this) marks the request with this activity so it can be cancelled by tag through
        // OkGo.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/DaHanConfig/commonProblem/getCommonInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("id", id)
                .execute(new StringDialogCallback(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            ProblemContentBean problemContentBean = JSON.parseObject(response.body(), ProblemContentBean.class);
                            // Any other code leaves both text views empty and shows no message.
                            if (problemContentBean.getCode() == 200) {//成功
                                mTvProblem.setText(getResources().getString(R.string.ask) + problemContentBean.getData().getTitle());
                                mTvAnswer.setText(getResources().getString(R.string.answer) + problemContentBean.getData().getContent());
                            }
                        } catch (Exception e) {
                            // A body that fails to parse, or a missing data object, ends up here
                            // and shows the server error toast.
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }
                });
    }
}
