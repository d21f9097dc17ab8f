/*
 * Holds up to selectMax picked traveller images, by default one, with an add tile in the next slot
 * while under the cap. The add tile requests permissions and opens a shoot-or-album menu whose
 * choice goes to onAddPicClickListener. Unlike the host-driven delete elsewhere, the delete area
 * here removes the image from the shared list itself and notifies the view. Item taps are
 * forwarded to OnItemClickListener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

public class TravellerImageAdapter extends RecyclerView.Adapter<TravellerImageAdapter.ViewHolder> {

    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    protected OnItemClickListener mItemClickListener;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * With the default cap of 1, an empty list shows only the add tile and one image hides it.
     */
    private int selectMax = 1;

    /**
     * 选择回调
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    private Context context;

    public void setList(List<LocalMedia> list) {
        // Held by reference, so removals made by the delete area also change the caller's list.
        this.list = list;
    }

    public TravellerImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener=mOnAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        // With cap 1, sizes 0 and 1 both give a count of 1: the add tile alone, or the image
        // alone.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both view types; each bind branch sets the add icon and delete area
        // for its type.
        View view = mInflater.inflate(R.layout.adapter_traverller_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //显示添加按钮
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //未达到最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add tile shows a placeholder picture with a separate add icon over it.
            holder.mImg.setImageResource(R.drawable.travel_img_src);
            holder.mAdd.setImageResource(R.drawable.travel_img_add);
            holder.ll_del.setVisibility(View.INVISIBLE);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPower();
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
            holder.ll_del.setVisibility(View.VISIBLE);
            // The add icon is hidden on image tiles so only the loaded picture and the delete area
            // show.
            holder.mAdd.setVisibility(View.GONE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    // getAdapterPosition()可能返回-1,需判断以免下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // Removing from the list before notifying keeps getItemCount in step with
                        // the animation. The range change rebinds the rows after the removed one
                        // so their positions refresh.
                        list.remove(index);
                        notifyItemRemoved(index);
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });

            LocalMedia media = list.get(position);
            String path = "";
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
            // The same placeholder as the add tile is shown while the picked image loads.
            ImageLoadUtils.loadImage(context,holder.mImg, R.drawable.travel_img_src, path, 2);

            //itemView 的点击事件
            if (mItemClickListener != null) {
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
     * Host callback for a tap on an image tile, given its position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * 获取权限
     */
    public void getPower() {
        // Runtime prompts apply only from API 23; the context must be an Activity, and results
        // return with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 1);
        }
    }


    /**
     * Caches the picture, delete area and add icon views looked up once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        ImageView mAdd;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            mAdd = (ImageView) view.findViewById(R.id.add);

        }
    }


    /**
     * 选择监听回调
     */
    public interface onAddPicClickListener {
        /**
         * isAdd is true for the shoot option and false for the album.
         */
        void onAddPicClick(boolean isAdd);
    }

}
