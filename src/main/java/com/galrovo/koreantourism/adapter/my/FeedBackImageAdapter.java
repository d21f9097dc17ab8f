/*
 * Shows the picked feedback images as a grid, with a trailing "add" tile while fewer than
 * selectMax images are held, and passes taps out to the host. The add tile always sits at the
 * position equal to the list size. Tapping it requests storage and camera permissions, hides the
 * keyboard and opens a bottom menu. The menu choice goes to onAddPicClickListener. Delete and item
 * taps are only forwarded to OnItemClickListener, so the host must change the list itself and
 * notify the adapter.
 */
package com.galrovo.koreantourism.adapter.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FeedBackImageAdapter extends RecyclerView.Adapter<FeedBackImageAdapter.ViewHolder> {

    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    protected OnItemClickListener mItemClickListener;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on image tiles; once the list holds this many, getItemCount drops the add tile.
     */
    private int selectMax = 9;

    /**
     * 选择回调
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public int listSize = 0;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    private Context context;

    /**
     * Keeps the caller's list by reference and does not notify, so the caller must call a notify
     * method after changing or replacing it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public FeedBackImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile while under the cap: 3 images with cap 9 give 4 items,
        // and 9 images give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only the slot just past the last image gets the camera type, and that slot exists only
        // while under the cap.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout, so onBindViewHolder must set every view's state for
        // each type because holders are recycled between them.
        View view = mInflater.inflate(R.layout.adapter_feedback_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //显示添加按钮
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // An empty list makes position 0 the add tile.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //未达到最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.icon_add_photo);
            holder.ll_del.setVisibility(View.INVISIBLE);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permissions are requested on every tap, before the menu opens, and the
                    // context must be an Activity for the cast inside.
                    getPower();
                    hideKeyboard(context);
                    // The switch below depends on this order: index 0 is shooting a photo and
                    // index 1 is picking from the album.
                    new XPopup.Builder(context).asBottomList("", new String[]{context.getResources().getString(R.string.add_shoot),
                            context.getResources().getString(R.string.select_from_album)},
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    switch (position) {
                                        case 0:
                                            mOnAddPicClickListener.onAddPicClick(true);
                                            break;
                                        case 1:
                                            mOnAddPicClickListener.onAddPicClick(false);
                                            break;
                                    }
                                }
                            }).show();
                }
            });
        } else {
            // Made visible again because a recycled holder may last have been the add tile, where
            // this view was hidden.
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current adapter position is read at tap time, not the bound position,
                    // which goes stale after inserts or removals; it is RecyclerView.NO_POSITION
                    // if the holder no longer maps to an item.
                    int index = holder.getAdapterPosition();
                    mItemClickListener.onItemDeleteClick(v, index);
                }
            });

            LocalMedia media = list.get(position);
            String path = "";
            // The compressed file wins whenever it exists. A cut but uncompressed image uses the
            // cut path, a cut and compressed one uses the compress path, and an untouched one uses
            // the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // White is given as the placeholder while the image at the chosen path loads.
            ImageLoadUtils.loadImage(context,holder.mImg, R.color.white, path, 2);
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The listener is attached only if one was set before this bind, so setting it
                // later reaches only holders that are bound again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Host callbacks for tapping an image tile and tapping its delete area.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
        void onItemDeleteClick(View deleteView, int position);
    }

    /**
     * 获取权限
     */
    public void getPower() {
        // Runtime permission prompts exist only from API 23; the results come back to the Activity
        // with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 1);
        }
    }
    /**
     * Hides the soft keyboard from the Activity's focused view. It does nothing when the context
     * is null or nothing has focus.
     */
    public void hideKeyboard(Context context) {
        if (context != null) {
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                LogUtils.d("hideKeyboard走了"  );
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * Caches the image and delete-area views looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);

        }
    }


    /**
     * 选择监听回调
     */
    public interface onAddPicClickListener {
        /**
         * isAdd is true when the shoot option was chosen and false for the album.
         */
        void onAddPicClick(boolean isAdd);
    }

}
