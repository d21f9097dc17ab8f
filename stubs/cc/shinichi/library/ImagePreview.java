// Stand-in for BigImageViewPager (cc.shinichi.library): a full-screen pager of the images (loaded by Glide), closed by a tap or a vertical drag, with an optional save button.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context mContext;
    private int mIndex;
    private List<String> mImages = new ArrayList<>();
    private boolean mShowDownButton = true;
    private boolean mEnableDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        mImages = images == null ? new ArrayList<String>() : new ArrayList<>(images);
        return this;
    }

    public ImagePreview setImage(String image) {
        mImages = new ArrayList<>(Collections.singletonList(image));
        return this;
    }

    /** Shows a button saving the current image to the device's pictures. */
    public ImagePreview setShowDownButton(boolean show) {
        mShowDownButton = show;
        return this;
    }

    /** Lets a vertical drag close the preview. */
    public ImagePreview setEnableDragClose(boolean enable) {
        mEnableDragClose = enable;
        return this;
    }

    /**
     * Opens the preview at the index (on the main thread, also when called from a page's
     * JavaScript); the settings then start over for the next caller.
     */
    public void start() {
        final Context context = mContext;
        final List<String> images = mImages;
        // An index beyond the last image is moved onto it here, where the library throws
        // IllegalArgumentException.
        final int index = Math.max(0, Math.min(mIndex, images.size() - 1));
        final boolean showDownButton = mShowDownButton;
        final boolean dragClose = mEnableDragClose;
        reset();
        // A null context or an empty list makes this stub return silently; the library throws
        // IllegalArgumentException in both cases.
        if (context == null || images.isEmpty()) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                show(context, images, index, showDownButton, dragClose);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private static void show(final Context context, final List<String> images, int index,
                             boolean showDownButton, final boolean dragClose) {
        // The preview is a full-screen Dialog on the caller's context, where the library opens its
        // own preview activity.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        final TextView counter = label(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(images.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                if (dragClose) {
                    image.setOnTouchListener(new DragClose(dialog));
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        pager.setCurrentItem(index);
        counter.setText((index + 1) + "/" + images.size());
        root.addView(pager);
        root.addView(counter);
        if (showDownButton) {
            TextView save = label(context, Gravity.BOTTOM | Gravity.END);
            save.setText("\u2193");
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(context, images.get(pager.getCurrentItem()));
                }
            });
            root.addView(save);
        }
        dialog.setContentView(root);
        dialog.show();
    }

    private void reset() {
        mContext = null;
        mIndex = 0;
        mImages = new ArrayList<>();
        mShowDownButton = true;
        mEnableDragClose = false;
    }

    private static TextView label(Context context, int gravity) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        label.setPadding(pad, pad, pad, pad);
        label.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    /** Fetches the image through Glide's cache and adds it to the device's pictures; a toast names the result. */
    private static void save(final Context context, final String url) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try {
                    File file = Glide.with(app).asFile().load(url).submit().get();
                    saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                } catch (Exception ignored) {
                    // Reported below as not saved.
                }
                final String result = saved;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, result != null ? "\u2713" : "\u2717", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /** Moves the image with a vertical drag and closes the preview past a quarter of its height. */
    private static class DragClose implements View.OnTouchListener {
        private final Dialog mDialog;
        private float mDownY;
        private boolean mDragging;

        DragClose(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float dy = event.getRawY() - mDownY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = event.getRawY();
                    mDragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!mDragging && Math.abs(dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                        mDragging = true;
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (mDragging) {
                        v.setTranslationY(dy);
                    }
                    return mDragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!mDragging) {
                        return false;
                    }
                    mDragging = false;
                    if (Math.abs(dy) > v.getHeight() / 4f) {
                        mDialog.dismiss();
                    } else {
                        v.setTranslationY(0);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
