/*
 * Loads the newbie guide list from the server once the activity is created and shows it in a
 * vertical RecyclerView. Tapping a row opens NewbieGuideContentActivity with the row's id and
 * title and the type "newbieGuide". The list field is shared with the adapter: a successful
 * response replaces both, and the click handler reads its rows back from the field by position. A
 * non-200 code or a parse failure shows the empty view.
 */
package com.galrovo.koreantourism.ui.activity.my.guide;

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
import com.galrovo.koreantourism.adapter.home.NewbieGuideAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.NewbieGuideBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: NewbieGuideActivity
 * @Description: 新手指引页面
 */
public class NewbieGuideActivity extends BaseActivity {

	@BindView(R.id.tb_newbie_guide)
	TitleBar mTbNewbieGuide;
	@BindView(R.id.rv_newbie_guide)
	RecyclerView mRvNewbieGuide;

	/**
	 * Begins empty so the adapter has a list before the request returns. On success it is replaced
	 * by the server's list, the same object that is passed to the adapter.
	 */
	private List<NewbieGuideBean.DataBean> mDataBeanList = new ArrayList<>();
	private NewbieGuideAdapter mNewbieGuideAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newbie_guide);
		ButterKnife.bind(this);
		mTbNewbieGuide.setOnTitleBarListener(new OnTitleBarListener() {
			@Override
			public void onLeftClick(View v) {
				finish();
			}

			@Override
			public void onTitleClick(View v) {

			}

			@Override
			public void onRightClick(View v) {

			}
		});
		// The adapter must exist before the request is sent, because onSuccess calls setNewData
		// and setEmptyView on it.
		initAdapter();
		getGuideList();
	}

	public void initAdapter() {
		mRvNewbieGuide.setLayoutManager(new LinearLayoutManager(this));
		mNewbieGuideAdapter = new NewbieGuideAdapter(mDataBeanList);
		mRvNewbieGuide.setAdapter(mNewbieGuideAdapter);
		mNewbieGuideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("type", "newbieGuide");
				// The position indexes mDataBeanList, which holds the list the adapter is showing,
				// so the row tapped and the data sent always match.
				bundle.putString("id", mDataBeanList.get(position).getId());
				bundle.putString("title", mDataBeanList.get(position).getTitle());
				gotoActivity(NewbieGuideContentActivity.class, bundle, false);
			}
		});
	}

	private void getGuideList() {
		OkGo.<String>get("https://www.tour-app.example/DaHanApi/DaHanConfig/guide/guideList")
				.tag(this)
				.headers("language", LocalManageUtil.getSelectLanguage(mctx))
				.headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
				.execute(new StringDialogCallback(this) {
					@Override
					public void onSuccess(Response<String> response) {
						LogUtils.d("新手指引列表 == " + response.body());
						try {
							NewbieGuideBean newbieGuideBean = JSON.parseObject(response.body(), NewbieGuideBean.class);
							if (newbieGuideBean.getCode() == 200) {
								mDataBeanList = newbieGuideBean.getData();
								mNewbieGuideAdapter.setNewData(mDataBeanList);
							} else {
								// A non-200 code shows the empty view, and the current list
								// is left as it was.
								mNewbieGuideAdapter.setEmptyView(ToolUtil.getEmptyView(NewbieGuideActivity.this, mRvNewbieGuide));
							}
						} catch (Exception e) {
							// A parse failure, or a body with no code, falls back to the same
							// empty view as a non-200 code.
							LogUtils.e(e);
							mNewbieGuideAdapter.setEmptyView(ToolUtil.getEmptyView(NewbieGuideActivity.this, mRvNewbieGuide));
						}
					}
				});
	}
}
