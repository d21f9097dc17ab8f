/*
 * Builds a six-entry share sheet with the kongzue ShareDialog and shows it over the given activity
 * under the share_to title. Tapping the last entry sends shareURL as plain text through the system
 * app chooser; the handler takes no action for the other five entries.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.galrovo.koreantourism.R;
import com.kongzue.dialog.v3.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogUtil {

    public void shareTrip(AppCompatActivity mContext, String shareURL) {
        // Entries are identified by position in the click handler, so this add order matters: the
        // "more" item must remain the sixth one added (index 5), or the chooser would open from a
        // different entry.
        List<ShareDialog.Item> list = new ArrayList<>();
        list.add(new ShareDialog.Item(mContext, R.drawable.icon_wechat_share, mContext.getResources().getString(R.string.setting_wechat)));
        list.add(new ShareDialog.Item(mContext, R.drawable.icon_moments_share, mContext.getResources().getString(R.string.circle_of_friends)));
        list.add(new ShareDialog.Item(mContext, R.drawable.icon_facebook_share, mContext.getResources().getString(R.string.setting_facebook)));
        list.add(new ShareDialog.Item(mContext, R.drawable.icon_line_share, mContext.getResources().getString(R.string.setting_line)));
        list.add(new ShareDialog.Item(mContext, R.drawable.icon_copy_link_share, mContext.getResources().getString(R.string.replication_link)));
        list.add(new ShareDialog.Item(mContext, R.drawable.icon_more_share, mContext.getResources().getString(R.string.more)));
        // setTitle is applied to the dialog that show returns, so the title is set after the
        // dialog has been created.
        ShareDialog.show(mContext, list,new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                // only the "more" entry is handled: share the link through the system chooser
                if (5 == index) {
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);
                    share_intent.setType("text/plain");
                    share_intent.putExtra(Intent.EXTRA_TEXT, shareURL);
                    mContext.startActivity(Intent.createChooser(share_intent, mContext.getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(mContext.getResources().getString(R.string.share_to));
    }
}
