// Stand-in for RichText (com.zzhoujay.richtext): HTML into a TextView via Html.fromHtml; <img> pictures are loaded by Glide and fitted to the view's width.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichText {

    private final String mHtml;

    private RichText(String html) {
        mHtml = html;
    }

    /** Glide keeps the pictures in its own disk cache, so no directory needs to be set up here. */
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        if (mHtml == null) {
            textView.setText("");
            return;
        }
        Html.ImageGetter images = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final Picture picture = new Picture();
                Glide.with(textView.getContext().getApplicationContext()).asBitmap().load(source)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                picture.show(textView, new BitmapDrawable(textView.getResources(), resource));
                            }
                        });
                return picture;
            }
        };
        textView.setText(Html.fromHtml(mHtml, images, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Empty until its picture arrives; then scaled to the view's width and the text laid out again. */
    private static class Picture extends BitmapDrawable {
        private Drawable mDrawable;

        @SuppressWarnings("deprecation")
        Picture() {
            super();
            setBounds(0, 0, 0, 0);
        }

        void show(TextView textView, Drawable drawable) {
            int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (width > 0 && w > width) {
                h = h * width / w;
                w = width;
            }
            drawable.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
            mDrawable = drawable;
            textView.setText(textView.getText());
        }

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }
    }
}
