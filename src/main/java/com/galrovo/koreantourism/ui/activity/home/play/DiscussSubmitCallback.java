/*
 * Takes the text entered in the comment popup and passes it, trimmed, to the activity's review
 * upload. Text that is blank after trimming only shows a prompt toast instead.
 */
package com.galrovo.koreantourism.ui.activity.home.play;

import android.text.TextUtils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.util.ToastUtil;

class DiscussSubmitCallback implements CancelOrderPopCallback {
    final PlayDetailsActivity activity;

    DiscussSubmitCallback(PlayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void chooseCancelReason(String reason) {
        if (!TextUtils.isEmpty(reason.trim())) {
            activity.upUserReview(reason.trim());
        } else {
            ToastUtil.showToast(activity.getResources().getString(R.string.edit_comment2));
        }
    }

}
