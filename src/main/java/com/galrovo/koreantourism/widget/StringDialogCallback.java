/*
 * Wraps an OkGo string callback with a progress HUD that plays a frame animation while a request
 * runs. The constructor builds the HUD from an inflated layout, with an animation over drawable
 * ids read from a resource array. onStart starts the animation and shows the HUD, while onFinish
 * and onError release the animation and dismiss it. Each of these steps is skipped with a log when
 * the activity is destroyed; if that is already true at construction, hud stays null and nothing
 * is ever shown.
 */
package com.galrovo.koreantourism.widget;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.widget.kprogress.KProgressHUD;
import com.galrovo.koreantourism.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 描述：网络请求开始时显示加载动画，结束或失败时关闭
 */
public abstract class StringDialogCallback extends StringCallback {
    private KProgressHUD hud;
    private Activity activity;
    private FrameAnimation animationDrawable;
    private ImageView image;

    /**
     * The early return leaves hud, image and animationDrawable null, which is why the callbacks
     * below check hud before using it.
     */
    public StringDialogCallback(Activity activity) {
        this.activity = activity;
        if (activity.isDestroyed()) {
            LogUtils.d(activity.getLocalClassName() + "=activity.isDestroyed");
            return;
        }
        // The layout is inflated without a parent; the HUD takes it as its custom view.
        View view = View.inflate(activity.getApplicationContext(), R.layout.view_animation, null);
        image = (ImageView) view.findViewById(R.id.image);
        animationDrawable = new FrameAnimation(image, getRes(), 100, true);
        hud = KProgressHUD.create(activity).setCustomView(view);
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        if (activity.isDestroyed()) {
            LogUtils.d(activity.getLocalClassName() + "=activity.isDestroyed");
            return;
        }
        if (hud != null) {
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            hud.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.isDestroyed()) {
            LogUtils.d(activity.getLocalClassName() + "=activity.isDestroyed");
            return;
        }
        if (hud != null) {
            if (animationDrawable != null) {
                animationDrawable.release();
            }
            hud.dismiss();
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (activity.isDestroyed()) {
            LogUtils.d(activity.getLocalClassName() + "=activity.isDestroyed");
            return;
        }
        if (hud != null) {
            if (animationDrawable != null) {
                animationDrawable.release();
            }
            hud.dismiss();
        }
    }

    /**
     * Reads each entry of R.array.loading as a drawable resource id, in array order, so that order
     * sets the frame order; an entry that is not a resource becomes -1. The TypedArray is recycled
     * before the ids are returned.
     */
    private int[] getRes() {
        TypedArray ta = activity.getResources().obtainTypedArray(R.array.loading);
        int len = ta.length();
        int[] resId = new int[len];
        for (int i = 0; i < len; i++) {
            resId[i] = ta.getResourceId(i, -1);
        }
        ta.recycle();
        return resId;
    }
}
