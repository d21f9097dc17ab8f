/*
 * Connects ScenicSpotCollectionFragment's annotated fields to views in its layout and sends taps
 * on the delete button and the select-all row to onViewClicked. The constructor finds each view by
 * id under the source view and fails if a view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind nulls every bound field and
 * may run only once per binding.
 */
package com.galrovo.koreantourism.ui.fragment.my.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScenicSpotCollectionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; null after unbind, which is how a second unbind is detected.
     */
    private ScenicSpotCollectionFragment target;

    /**
     * Kept only so unbind can remove the click listener from the delete button.
     */
    private View view2131297831;
    /**
     * Kept only so unbind can remove the click listener from the select-all row.
     */
    private View view2131296953;

    @UiThread
    public ScenicSpotCollectionFragment_ViewBinding(final ScenicSpotCollectionFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found or the view is not of the given type; the quoted text
        // names the field in that error.
        target.mRvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'mRvMyCollection'", RecyclerView.class);
        target.mLayoutMyCollection = Utils.findRequiredViewAsType(source, R.id.layout_my_collection, "field 'mLayoutMyCollection'", SmartRefreshLayout.class);
        target.mIvAllElection = Utils.findRequiredViewAsType(source, R.id.iv_all_election, "field 'mIvAllElection'", ImageView.class);
        target.mTvAllElection = Utils.findRequiredViewAsType(source, R.id.tv_all_election, "field 'mTvAllElection'", TextView.class);
        // One lookup serves both the field and the click method, so the description names both in
        // any error.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        view2131297831 = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // reset, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_detele, "field 'mLayoutDetele' and method 'onViewClicked'");
        target.mLayoutDetele = Utils.castView(view, R.id.layout_detele, "field 'mLayoutDetele'", LinearLayout.class);
        view2131296953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScenicSpotCollectionFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMyCollection = null;
        target.mLayoutMyCollection = null;
        target.mIvAllElection = null;
        target.mTvAllElection = null;
        target.mTvDelete = null;
        target.mLayoutDetele = null;

        // Removing the listeners stops the views from holding a reference to the fragment after
        // unbinding.
        view2131297831.setOnClickListener(null);
        view2131297831 = null;
        view2131296953.setOnClickListener(null);
        view2131296953 = null;
    }
}
