/*
 * Shows a countdown as three labels for hours, minutes and seconds, split by two colon labels, all
 * built in code inside a horizontal LinearLayout. The caller sets a count in seconds with
 * setCountTime and then calls startCountDown. A background task then lowers the shared count once
 * a second, formats it through StringUtil.secToTimes and posts the pieces to a Handler, which
 * writes them into the labels on the handler's thread. The timeStamp and isContinue fields are
 * shared between that task and the calling thread, and pause, stop and the end callback all work
 * through them. The chained setters only style the five labels and return the view itself.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.cm.cn.utils.StringUtil;
import com.galrovo.koreantourism.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each setter returns this, so styling calls can be chained after construction and before or
 * during a countdown.
 */
public class OrderCountDownView extends LinearLayout {
    /**
     * Kept so init can create the labels with the same context the view was built with.
     */
    private Context context;
    private TextView hourTv;
    private TextView minuteTv;
    private TextView secondTv;
    private TextView hourColonTv;
    private TextView minuteColonTv;
    /**
     * Remaining count in seconds, written by setCountTime and stopCountDown and decremented by the
     * worker loop in countDown; a change made while a count runs is picked up on the loop's next
     * pass.
     */
    private long timeStamp;
    /**
     * Run flag shared with the worker loop: startCountDown sets it, pauseCountDown clears it, the
     * loop clears it on its last pass and sets it back to true after exiting, and the handler
     * reads it to decide on the end callback.
     */
    private boolean isContinue = false;
    /**
     * Starts as a single-thread executor, so a second startCountDown while a count runs has its
     * task queued behind the first one rather than run beside it.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Tag that the handler matches in handleMessage; messages with any other what value are
     * ignored.
     */
    private static final int UPDATE_UI_CODE = 101;
    private OrderCountDownView.CountDownEndListener countDownEndListener;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * view, so label updates run on that thread.
     */
    private Handler myHandler = new MyHandler(this);

    /**
     * Static nested class, so it holds no implicit reference to the view; the view is reached only
     * through the weak reference below.
     */
    static class MyHandler extends Handler {

        /**
         * Weak, so queued messages do not by themselves keep the view reachable.
         */
        private final WeakReference<OrderCountDownView> mOrderCountDownView;

        MyHandler(OrderCountDownView delayView) {
            mOrderCountDownView = new WeakReference<>(delayView);
        }

        @Override
        public void handleMessage(Message inMsg) {
            super.handleMessage(inMsg);
            // Resolved fresh for each message rather than stored, so the view can be collected
            // once nothing else holds it.
            OrderCountDownView delayView = mOrderCountDownView.get();
            switch (inMsg.what) {
                case UPDATE_UI_CODE:
                    // A message without an array updates no labels, but the end-of-count check
                    // below still runs.
                    if (inMsg.obj != null) {
                        String[] timeStrArr = (String[]) inMsg.obj;
                        // Index 0, 1 and 2 go to the hour, minute and second labels. Extra entries
                        // are ignored, and a shorter array leaves the later labels showing their
                        // previous text.
                        for (int i = 0; i < timeStrArr.length; i++) {
                            switch (i) {
                                case 0:
                                    delayView.updateTvText(timeStrArr[0], delayView.hourTv);
                                    break;
                                case 1:
                                    delayView.updateTvText(timeStrArr[1], delayView.minuteTv);
                                    break;
                                case 2:
                                    delayView.updateTvText(timeStrArr[2], delayView.secondTv);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    //a、时间到UI更新
                    if (!delayView.isContinue && null != delayView.countDownEndListener) {
                        // The flag is read when the message is handled, not when it was sent. The
                        // final pass clears it before posting its message and then sleeps a second
                        // before the worker sets it back to true, so the callback fires if that
                        // message is handled before the worker wakes. Messages handled while the
                        // count runs see true and skip it.
                        delayView.countDownEndListener.onCountDownEnd();
                    }
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null means the handler's null check skips the end
     * callback.
     */
    public void setCountDownEndListener(CountDownEndListener countDownEndListener) {
        this.countDownEndListener = countDownEndListener;
    }

    /**
     * Code-only construction; chains down to the three-argument constructor so init runs once.
     */
    public OrderCountDownView(Context context) {
        this(context, null);
    }

    /**
     * Inflation entry point; attributes go to LinearLayout only, since init reads none of them.
     */
    public OrderCountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Called after the context field is set, because init creates every label from that field.
        init();
    }

    private void init() {
        // The order of the addView calls below fixes the visual order hour, colon, minute, colon,
        // second.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        //01.
        hourTv = new TextView(context);
        // Starting style is 12 sp text in a fixed blue; the chained setters override it
        // afterwards.
        hourTv.setTextColor(Color.parseColor("#007aff"));
        hourTv.setTextSize(12);
        hourTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Added without layout params, so LinearLayout supplies default wrap-content params; the
        // size setters depend on those existing.
        addView(hourTv);
        //02.
        hourColonTv = new TextView(context);
        hourColonTv.setTextColor(Color.parseColor("#007aff"));
        hourColonTv.setTextSize(12);
        // Both colon labels take their text from the same string resource and never change it
        // during the countdown.
        hourColonTv.setText(R.string.colon);
        hourColonTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        addView(hourColonTv);
        //03.
        minuteTv = new TextView(context);
        minuteTv.setTextColor(Color.parseColor("#007aff"));
        minuteTv.setTextSize(12);
        minuteTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        addView(minuteTv);
        //04.
        minuteColonTv = new TextView(context);
        minuteColonTv.setTextColor(Color.parseColor("#007aff"));
        minuteColonTv.setTextSize(12);
        minuteColonTv.setText(R.string.colon);
        minuteColonTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        addView(minuteColonTv);
        //05.
        secondTv = new TextView(context);
        secondTv.setTextColor(Color.parseColor("#007aff"));
        secondTv.setTextSize(12);
        secondTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        addView(secondTv);
    }

    /**
     * 设置时间Tv Width|Height
     * <nt>
     */
    public OrderCountDownView setTimeTvWH(int width, int height) {
        // Both sizes must be positive, so passing 0 or a negative value for either one leaves all
        // three labels as they are.
        if (width > 0 && height > 0) {
            // The three labels share this one params object, so a later width or height change
            // made through getLayoutParams on one of them applies to all three until a label is
            // given its own params, for example through its margins setter.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            hourTv.setLayoutParams(lp);
            minuteTv.setLayoutParams(lp);
            secondTv.setLayoutParams(lp);
        }
        return this;
    }

    /**
     * 设置字体大小
     * <nt>01.hourTv
     * <nt>02.minuteTv
     * <nt>03.secondTv
     */
    public OrderCountDownView setTimeTvSize(float size) {
        // TextView.setTextSize with a single float treats the value as sp, the same unit as the 12
        // used in init.
        hourTv.setTextSize(size);
        minuteTv.setTextSize(size);
        secondTv.setTextSize(size);
        return this;
    }

    /**
     * 设置Tv TextColor
     */
    public OrderCountDownView setTimeTvTextColorHex(String colorHex) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse, before any label is changed.
        int color = Color.parseColor(colorHex);
        //01.hourTv
        hourTv.setTextColor(color);
        //02.minuteTv
        minuteTv.setTextColor(color);
        //03.secondTv
        secondTv.setTextColor(color);
        return this;
    }

    /**
     * 设置Tv bg
     */
    public OrderCountDownView setTimeTvBackgroundColorHex(String colorHex) {
        // Parsed once and applied to all three labels, so they always get the same background
        // color.
        int color = Color.parseColor(colorHex);
        //01.hourTv
        hourTv.setBackgroundColor(color);
        //02.minuteTv
        minuteTv.setBackgroundColor(color);
        //03.secondTv
        secondTv.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置Tv bgRes
     */
    public OrderCountDownView setTimeTvBackgroundRes(int res) {
        //01.hourTv
        hourTv.setBackgroundResource(res);
        //02.minuteTv
        minuteTv.setBackgroundResource(res);
        //03.secondTv
        secondTv.setBackgroundResource(res);
        return this;
    }

    /**
     * 设置Tv bg
     */
    public OrderCountDownView setTimeTvBackground(Drawable drawable) {
        // A null drawable, or an API level below 16, where View.setBackground does not exist,
        // leaves every label's background unchanged.
        if (null != drawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //01.hourTv
            hourTv.setBackground(drawable);
            //02.minuteTv
            minuteTv.setBackground(drawable);
            //03.secondTv
            secondTv.setBackground(drawable);
        }
        return this;
    }

    /**
     * 设置Tv Gravity
     */
    public OrderCountDownView setTimeTvGravity(OrderCountDownViewGravity property) {
        //-1.
        int mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        //0.设置显示类型
        if (property == OrderCountDownViewGravity.GRAVITY_CENTER) {
            // The labels start at the default center gravity if the argument is null or matches no
            // branch. For example, GRAVITY_LEFT maps to Gravity.START, which follows the layout
            // direction, so it sits on the right in right-to-left layouts.
            mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        } else if (property == OrderCountDownViewGravity.GRAVITY_LEFT) {
            mProperty = Gravity.START;
        } else if (property == OrderCountDownViewGravity.GRAVITY_RIGHT) {
            mProperty = Gravity.END;
        } else if (property == OrderCountDownViewGravity.GRAVITY_TOP) {
            mProperty = Gravity.TOP;
        } else if (property == OrderCountDownViewGravity.GRAVITY_BOTTOM) {
            mProperty = Gravity.BOTTOM;
        }
        //a、设置显示类型
        hourTv.setGravity(mProperty);
        minuteTv.setGravity(mProperty);
        secondTv.setGravity(mProperty);
        return this;
    }


    /**
     * 设置ColonTv WH
     */
    public OrderCountDownView setColonTvWH(int width, int height) {
        // Unlike setTimeTvWH, the values are passed through unchecked, so
        // LayoutParams.WRAP_CONTENT or MATCH_PARENT can be given here. As above, both colon labels
        // share the one params object.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        hourColonTv.setLayoutParams(lp);
        minuteColonTv.setLayoutParams(lp);
        return this;
    }

    /**
     * 设置字体大小
     * <nt>01.hourColonTv
     * <nt>02.minuteColonTv
     */
    public OrderCountDownView setColonTvSize(float size) {
        // Affects only the two colon labels; the digit labels keep their own size.
        hourColonTv.setTextSize(size);
        minuteColonTv.setTextSize(size);
        return this;
    }

    /**
     * 设置Tv TextColor
     */
    public OrderCountDownView setColonTvTextColorHex(String colorHex) {
        // Same parsing rule as setTimeTvTextColorHex; a bad string throws before either colon
        // changes.
        int color = Color.parseColor(colorHex);
        //01.hourColonTv
        hourColonTv.setTextColor(color);
        //02.minuteColonTv
        minuteColonTv.setTextColor(color);
        return this;
    }

    /**
     * 设置Tv Color
     */
    public OrderCountDownView setColonTvBackgroundColorHex(int color) {
        // Takes an already resolved ARGB int, not a hex string, despite the method name.
        hourColonTv.setBackgroundColor(color);
        minuteColonTv.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置Tv bgRes
     */
    public OrderCountDownView setColonTvBackgroundRes(int res) {
        //01.hourColonTv
        hourColonTv.setBackgroundResource(res);
        //02.minuteColonTv
        minuteColonTv.setBackgroundResource(res);
        return this;
    }

    /**
     * 设置Tv bg
     */
    public OrderCountDownView setColonTvBackground(Drawable drawable) {
        // Same guard as setTimeTvBackground: null or an API level below 16 leaves both colons
        // unchanged.
        if (null != drawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //01.hourColonTv
            hourColonTv.setBackground(drawable);
            //02.minuteColonTv
            minuteColonTv.setBackground(drawable);
        }
        return this;
    }

    /**
     * 设置ColonTv Gravity
     */
    public OrderCountDownView setColonTvGravity(OrderCountDownViewGravity property) {
        //-1.
        int mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        //0.设置显示类型
        if (property == OrderCountDownViewGravity.GRAVITY_CENTER) {
            // Same mapping as setTimeTvGravity, applied only to the two colon labels.
            mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        } else if (property == OrderCountDownViewGravity.GRAVITY_LEFT) {
            mProperty = Gravity.START;
        } else if (property == OrderCountDownViewGravity.GRAVITY_RIGHT) {
            mProperty = Gravity.END;
        } else if (property == OrderCountDownViewGravity.GRAVITY_TOP) {
            mProperty = Gravity.TOP;
        } else if (property == OrderCountDownViewGravity.GRAVITY_BOTTOM) {
            mProperty = Gravity.BOTTOM;
        }
        //a、设置显示类型
        hourColonTv.setGravity(mProperty);
        minuteColonTv.setGravity(mProperty);
        return this;
    }


    /**
     * 设置hourTv宽|高
     */
    public OrderCountDownView setHourTvSize(int width, int height) {
        // Edits the label's existing params in place; a width or height of 0 or less keeps that
        // dimension. For example, (80, 0) sets width 80 and keeps the current height.
        ViewGroup.LayoutParams lp = hourTv.getLayoutParams();
        if (null != lp) {
            //0.set Width
            if (width > 0) {
                lp.width = width;
            }
            //1.set Height
            if (height > 0) {
                lp.height = height;
            }
            // Setting the edited params again makes the view request a new layout; changing the
            // fields alone would not.
            hourTv.setLayoutParams(lp);
        }
        return this;
    }

    /**
     * 设置textView bgRes
     */
    public OrderCountDownView setHourTvBackgroundRes(int res) {
        // Replaces whatever background the shared setters gave the hour label.
        hourTv.setBackgroundResource(res);
        return this;
    }

    /**
     * 设置textView bg
     */
    public OrderCountDownView setHourTvBackground(Drawable drawable) {
        if (null != drawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            hourTv.setBackground(drawable);
        }
        return this;
    }

    /**
     * 设置hourTv背景
     */
    public OrderCountDownView setHourTvBackgroundColorHex(String colorHex) {
        // Overrides only the hour label's background; a bad color string throws
        // IllegalArgumentException from Color.parseColor.
        int color = Color.parseColor(colorHex);
        hourTv.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置hourTv字体大小
     *
     * @param size 大小（sp）
     */
    public OrderCountDownView setHourTvTextSize(float size) {
        hourTv.setTextSize(size);
        return this;
    }

    /**
     * 设置hourTv字体颜色
     *
     * @param color 颜色值
     */
    public OrderCountDownView setHourTvTextColorHex(int color) {
        // Takes an ARGB int despite the method name; no hex parsing happens here.
        hourTv.setTextColor(color);
        return this;
    }

    /**
     * 设置hourTv Gravity
     */
    public OrderCountDownView setHourTvGravity(OrderCountDownViewGravity property) {
        //-1.
        int mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        //0.设置显示类型
        if (property == OrderCountDownViewGravity.GRAVITY_CENTER) {
            // Same mapping as setTimeTvGravity, limited to the hour label.
            mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        } else if (property == OrderCountDownViewGravity.GRAVITY_LEFT) {
            mProperty = Gravity.START;
        } else if (property == OrderCountDownViewGravity.GRAVITY_RIGHT) {
            mProperty = Gravity.END;
        } else if (property == OrderCountDownViewGravity.GRAVITY_TOP) {
            mProperty = Gravity.TOP;
        } else if (property == OrderCountDownViewGravity.GRAVITY_BOTTOM) {
            mProperty = Gravity.BOTTOM;
        }
        //a、设置显示类型
        hourTv.setGravity(mProperty);
        return this;
    }

    /**
     * 设置hourTv padding
     */
    public OrderCountDownView setHourTvPadding(int left, int top, int right, int bottom) {
        // Values are in pixels and replace all four paddings at once.
        hourTv.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * 设置hourTv margin
     */
    public OrderCountDownView setHourTvMargins(int left, int top, int right, int bottom) {
        // Replaces the label's params with fresh wrap-content ones, which drops any width or
        // height set earlier through setTimeTvWH or setHourTvSize. Call this before the size
        // setters when both are needed.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(left, top, right, bottom);
        hourTv.setLayoutParams(lp);
        return this;
    }

    /**
     * 设置hourTv Bold
     */
    public OrderCountDownView setHourTvBold(boolean isBlod) {
        // Turns on simulated bold in the label's own paint rather than switching to a bold
        // typeface.
        TextPaint tp = hourTv.getPaint();
        tp.setFakeBoldText(isBlod);
        return this;
    }

    ////////////////////////////////////////////////////////////////////////

    /**
     * 设置minuteTv宽|高
     */
    public OrderCountDownView setMinuteTvSize(int width, int height) {
        // Same in-place rule as setHourTvSize: non-positive values keep the current dimension. If
        // setTimeTvWH ran earlier, these params are shared with the hour and second labels.
        ViewGroup.LayoutParams lp = minuteTv.getLayoutParams();
        if (null != lp) {
            //0.set Width
            if (width > 0) {
                lp.width = width;
            }
            //1.set Height
            if (height > 0) {
                lp.height = height;
            }
            minuteTv.setLayoutParams(lp);
        }
        return this;
    }

    /**
     * 设置textView bgRes
     */
    public OrderCountDownView setMinuteTvBackgroundRes(int res) {
        minuteTv.setBackgroundResource(res);
        return this;
    }

    /**
     * 设置textView bg
     */
    public OrderCountDownView setMinuteTvBackground(Drawable drawable) {
        if (null != drawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Skipped when the drawable is null or the API level is below 16.
            minuteTv.setBackground(drawable);
        }
        return this;
    }

    /**
     * 设置minuteTv背景
     */
    public OrderCountDownView setMinuteTvBackgroundColorHex(String colorHex) {
        int color = Color.parseColor(colorHex);
        minuteTv.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置minuteTv字体大小
     *
     * @param size 大小（sp）
     */
    public OrderCountDownView setMinuteTvTextSize(float size) {
        // Value in sp; affects the minute label only.
        minuteTv.setTextSize(size);
        return this;
    }

    /**
     * 设置minuteTv字体颜色
     *
     * @param color 颜色值
     */
    public OrderCountDownView setMinuteTvTextColorHex(int color) {
        // ARGB int applied directly to the minute label.
        minuteTv.setTextColor(color);
        return this;
    }

    /**
     * 设置minuteTv Gravity
     */
    public OrderCountDownView setMinuteTvGravity(OrderCountDownViewGravity property) {
        //-1.
        int mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        //0.设置显示类型
        if (property == OrderCountDownViewGravity.GRAVITY_CENTER) {
            // Same mapping as setTimeTvGravity, limited to the minute label.
            mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        } else if (property == OrderCountDownViewGravity.GRAVITY_LEFT) {
            mProperty = Gravity.START;
        } else if (property == OrderCountDownViewGravity.GRAVITY_RIGHT) {
            mProperty = Gravity.END;
        } else if (property == OrderCountDownViewGravity.GRAVITY_TOP) {
            mProperty = Gravity.TOP;
        } else if (property == OrderCountDownViewGravity.GRAVITY_BOTTOM) {
            mProperty = Gravity.BOTTOM;
        }
        //a、设置显示类型
        minuteTv.setGravity(mProperty);
        return this;
    }

    /**
     * 设置minuteTv padding
     */
    public OrderCountDownView setMinuteTvPadding(int left, int top, int right, int bottom) {
        // Pixel paddings for the minute label alone.
        minuteTv.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * 设置minuteTv margin
     */
    public OrderCountDownView setMinuteTvMargins(int left, int top, int right, int bottom) {
        // Fresh wrap-content params replace any earlier size, and they also detach this label from
        // params shared by setTimeTvWH.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(left, top, right, bottom);
        minuteTv.setLayoutParams(lp);
        return this;
    }

    /**
     * 设置minuteTv Bold
     */
    public OrderCountDownView setMinuteTvBold(boolean isBlod) {
        // Simulated bold on the minute label's paint only.
        TextPaint tp = minuteTv.getPaint();
        tp.setFakeBoldText(isBlod);
        return this;
    }

    ////////////////////////////////////////////////////////////////////////

    /**
     * 设置secondTv宽|高
     */
    public OrderCountDownView setSecondTvSize(int width, int height) {
        // Same rule as setHourTvSize; a width or height of 0 or less keeps that dimension.
        ViewGroup.LayoutParams lp = secondTv.getLayoutParams();
        if (null != lp) {
            //0.set Width
            if (width > 0) {
                lp.width = width;
            }
            //1.set Height
            if (height > 0) {
                lp.height = height;
            }
            secondTv.setLayoutParams(lp);
        }
        return this;
    }

    /**
     * 设置textView bgRes
     */
    public OrderCountDownView setSecondTvBackgroundRes(int res) {
        secondTv.setBackgroundResource(res);
        return this;
    }

    /**
     * 设置textView bg
     */
    public OrderCountDownView setSecondTvBackground(Drawable drawable) {
        if (null != drawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Applied only when non-null and on API level 16 or later.
            secondTv.setBackground(drawable);
        }
        return this;
    }

    /**
     * 设置secondTv背景
     */
    public OrderCountDownView setSecondTvBackgroundColorHex(String colorHex) {
        // A bad color string throws IllegalArgumentException before the label changes.
        int color = Color.parseColor(colorHex);
        secondTv.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置secondTv字体大小
     *
     * @param size 大小（sp）
     */
    public OrderCountDownView setSecondTvTextSize(float size) {
        // Value in sp for the second label only.
        secondTv.setTextSize(size);
        return this;
    }

    /**
     * 设置secondTv字体颜色
     *
     * @param color 颜色值
     */
    public OrderCountDownView setSecondTvTextColorHex(int color) {
        // ARGB int, not a hex string.
        secondTv.setTextColor(color);
        return this;
    }

    /**
     * 设置secondTv Gravity
     */
    public OrderCountDownView setSecondTvGravity(OrderCountDownViewGravity property) {
        //-1.
        int mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        //0.设置显示类型
        if (property == OrderCountDownViewGravity.GRAVITY_CENTER) {
            // Same mapping as setTimeTvGravity, limited to the second label.
            mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        } else if (property == OrderCountDownViewGravity.GRAVITY_LEFT) {
            mProperty = Gravity.START;
        } else if (property == OrderCountDownViewGravity.GRAVITY_RIGHT) {
            mProperty = Gravity.END;
        } else if (property == OrderCountDownViewGravity.GRAVITY_TOP) {
            mProperty = Gravity.TOP;
        } else if (property == OrderCountDownViewGravity.GRAVITY_BOTTOM) {
            mProperty = Gravity.BOTTOM;
        }
        //a、设置显示类型
        secondTv.setGravity(mProperty);
        return this;
    }

    /**
     * 设置secondTv padding
     */
    public OrderCountDownView setSecondTvPadding(int left, int top, int right, int bottom) {
        // Pixel paddings for the second label alone.
        secondTv.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * 设置secondTv margin
     */
    public OrderCountDownView setSecondTvMargins(int left, int top, int right, int bottom) {
        // New wrap-content params discard any earlier width or height for this label.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(left, top, right, bottom);
        secondTv.setLayoutParams(lp);
        return this;
    }

    /**
     * 设置secondTv Bold
     */
    public OrderCountDownView setSecondTvBold(boolean isBlod) {
        // Simulated bold on the second label's paint only.
        TextPaint tp = secondTv.getPaint();
        tp.setFakeBoldText(isBlod);
        return this;
    }

    ////////////////////////////////////////////////////////////////////////

    /**
     * 设置hourColonTv宽|高
     */
    public OrderCountDownView setHourColonTvSize(int width, int height) {
        // Same rule as setHourTvSize; if setColonTvWH ran earlier, these params are shared with
        // the minute colon.
        ViewGroup.LayoutParams lp = hourColonTv.getLayoutParams();
        if (null != lp) {
            //0.set Width
            if (width > 0) {
                lp.width = width;
            }
            //1.set Height
            if (height > 0) {
                lp.height = height;
            }
            hourColonTv.setLayoutParams(lp);
        }
        return this;
    }

    /**
     * 设置hourColonTv bgRes
     */
    public OrderCountDownView setHourColonTvBackgroundRes(int res) {
        hourColonTv.setBackgroundResource(res);
        return this;
    }

    /**
     * 设置hourColonTv bg
     */
    public OrderCountDownView setHourColonTvBackground(Drawable drawable) {
        if (null != drawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Skipped when the drawable is null or the API level is below 16.
            hourColonTv.setBackground(drawable);
        }
        return this;
    }

    /**
     * 设置hourColonTv背景
     */
    public OrderCountDownView setHourColonTvBackgroundColorHex(String colorHex) {
        // Throws IllegalArgumentException on an unparsable string, leaving the colon unchanged.
        int color = Color.parseColor(colorHex);
        hourColonTv.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置hourColonTv字体大小
     *
     * @param size 大小（sp）
     */
    public OrderCountDownView setHourColonTvTextSize(float size) {
        // Value in sp; the minute colon keeps its own size.
        hourColonTv.setTextSize(size);
        return this;
    }

    /**
     * 设置hourColonTv字体颜色
     *
     * @param color 颜色值
     */
    public OrderCountDownView setHourColonTvTextColorHex(int color) {
        // ARGB int, applied directly.
        hourColonTv.setTextColor(color);
        return this;
    }

    /**
     * 设置hourColonTv Gravity
     */
    public OrderCountDownView setHourColonTvGravity(OrderCountDownViewGravity property) {
        //-1.
        int mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        //0.设置显示类型
        if (property == OrderCountDownViewGravity.GRAVITY_CENTER) {
            // Same mapping as setTimeTvGravity, limited to the hour colon.
            mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        } else if (property == OrderCountDownViewGravity.GRAVITY_LEFT) {
            mProperty = Gravity.START;
        } else if (property == OrderCountDownViewGravity.GRAVITY_RIGHT) {
            mProperty = Gravity.END;
        } else if (property == OrderCountDownViewGravity.GRAVITY_TOP) {
            mProperty = Gravity.TOP;
        } else if (property == OrderCountDownViewGravity.GRAVITY_BOTTOM) {
            mProperty = Gravity.BOTTOM;
        }
        //a、设置显示类型
        hourColonTv.setGravity(mProperty);
        return this;
    }

    /**
     * 设置hourColonTv padding
     */
    public OrderCountDownView setHourColonTvPadding(int left, int top, int right, int bottom) {
        // Pixel paddings for the hour colon only.
        hourColonTv.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * 设置hourColonTv margin
     */
    public OrderCountDownView setHourColonTvMargins(int left, int top, int right, int bottom) {
        // Fresh wrap-content params drop any size from setColonTvWH or setHourColonTvSize for this
        // colon.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(left, top, right, bottom);
        hourColonTv.setLayoutParams(lp);
        return this;
    }

    /**
     * 设置hourColonTv Bold
     */
    public OrderCountDownView setHourColonTvBold(boolean isBlod) {
        // Simulated bold on the hour colon's paint.
        TextPaint tp = hourColonTv.getPaint();
        tp.setFakeBoldText(isBlod);
        return this;
    }

    ////////////////////////////////////////////////////////////////////////

    /**
     * 设置minuteColonTv宽|高
     */
    public OrderCountDownView setMinuteColonTvSize(int width, int height) {
        // Same rule as setHourTvSize; non-positive values keep the current dimension.
        ViewGroup.LayoutParams lp = minuteColonTv.getLayoutParams();
        if (null != lp) {
            //0.set Width
            if (width > 0) {
                lp.width = width;
            }
            //1.set Height
            if (height > 0) {
                lp.height = height;
            }
            minuteColonTv.setLayoutParams(lp);
        }
        return this;
    }

    /**
     * 设置minuteColonTv bgRes
     */
    public OrderCountDownView setMinuteColonTvBackgroundRes(int res) {
        minuteColonTv.setBackgroundResource(res);
        return this;
    }

    /**
     * 设置minuteColonTv bg
     */
    public OrderCountDownView setMinuteColonTvBackground(Drawable drawable) {
        if (null != drawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Skipped when the drawable is null or the API level is below 16.
            minuteColonTv.setBackground(drawable);
        }
        return this;
    }

    /**
     * 设置minuteColonTv背景
     */
    public OrderCountDownView setMinuteColonTvBackgroundColorHex(String colorHex) {
        // Throws IllegalArgumentException on an unparsable string.
        int color = Color.parseColor(colorHex);
        minuteColonTv.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置minuteColonTv字体大小
     *
     * @param size 大小（sp）
     */
    public OrderCountDownView setMinuteColonTvTextSize(float size) {
        // Value in sp for the minute colon only.
        minuteColonTv.setTextSize(size);
        return this;
    }

    /**
     * 设置minuteColonTv字体颜色
     *
     * @param color 颜色值
     */
    public OrderCountDownView setMinuteColonTvTextColorHex(int color) {
        // ARGB int, applied directly.
        minuteColonTv.setTextColor(color);
        return this;
    }

    /**
     * 设置minuteColonTv Gravity
     */
    public OrderCountDownView setMinuteColonTvGravity(OrderCountDownViewGravity property) {
        //-1.
        int mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        //0.设置显示类型
        if (property == OrderCountDownViewGravity.GRAVITY_CENTER) {
            // Same mapping as setTimeTvGravity, limited to the minute colon.
            mProperty = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        } else if (property == OrderCountDownViewGravity.GRAVITY_LEFT) {
            mProperty = Gravity.START;
        } else if (property == OrderCountDownViewGravity.GRAVITY_RIGHT) {
            mProperty = Gravity.END;
        } else if (property == OrderCountDownViewGravity.GRAVITY_TOP) {
            mProperty = Gravity.TOP;
        } else if (property == OrderCountDownViewGravity.GRAVITY_BOTTOM) {
            mProperty = Gravity.BOTTOM;
        }
        //a、设置显示类型
        minuteColonTv.setGravity(mProperty);
        return this;
    }

    /**
     * 设置minuteColonTv padding
     */
    public OrderCountDownView setMinuteColonTvPadding(int left, int top, int right, int bottom) {
        // Pixel paddings for the minute colon only.
        minuteColonTv.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * 设置minuteColonTv margin
     */
    public OrderCountDownView setMinuteColonTvMargins(int left, int top, int right, int bottom) {
        // Fresh wrap-content params replace any earlier size for this colon.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(left, top, right, bottom);
        minuteColonTv.setLayoutParams(lp);
        return this;
    }

    /**
     * 设置minuteColonTv Bold
     */
    public OrderCountDownView setMinuteColonTvBold(boolean isBlod) {
        // Simulated bold on the minute colon's paint.
        TextPaint tp = minuteColonTv.getPaint();
        tp.setFakeBoldText(isBlod);
        return this;
    }

    ////////////////////////////////////////////////////////////////////////

    public OrderCountDownView setCountTime(long second) {
        // Only stores the count in seconds; nothing is shown until startCountDown runs. If a count
        // is already running, its loop reads the new value on its next pass.
        this.timeStamp = second;
        return this;
    }

    public OrderCountDownView startCountDown() {
        // A count of 1 or less never starts and never shows anything, because the loop would have
        // nothing left to show after the first decrement. For example, setCountTime(1) then
        // startCountDown leaves the flag false and the labels untouched.
        if (timeStamp <= 1) {
            isContinue = false;
        } else {
            isContinue = true;
            // Resuming after pauseCountDown continues from the remaining timeStamp, because
            // pausing leaves the count as it was.
            OrderCountDownView.this.countDown();
        }
        return this;
    }

    public OrderCountDownView pauseCountDown() {
        // The loop sees the cleared flag on its next check after the current sleep, so one more
        // second passes before it exits, and the count keeps its value for a later startCountDown.
        isContinue = false;
        return this;
    }

    /**
     * After this call, startCountDown does nothing until setCountTime supplies a new count above
     * 1.
     */
    public OrderCountDownView stopCountDown() {
        // isContinue is left as it is. A running loop stops before its next pass, because the count
        // is no longer above 0.
        timeStamp = 0;
        return this;
    }

    /**
     * Ends the current count and drops queued label updates. countDown recreates both the executor
     * and the handler, so the view can be started again afterwards.
     */
    public void destoryOrderCountDownView() {
        //a、ExecutorService
        if (null != mExecutorService) {
            // shutdownNow interrupts a worker blocked in Thread.sleep; the resulting
            // InterruptedException is caught in countDown's loop and ends that run.
            mExecutorService.shutdownNow();
        }
        //b、Handler
        if (null != myHandler) {
            // A null token removes every pending message, so no stale label update or end callback
            // arrives after teardown.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    /**
     * 启动倒计时
     */
    private void countDown() {
        // The Thread object is handed to the executor as a plain Runnable; the executor's worker
        // calls its run method, and this Thread is never started itself.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    // Worked example with a count of 3: the first pass tests 3 > 1, keeps the flag
                    // true and shows 2; the second tests 2 > 1 and shows 1; the third tests 1 > 1,
                    // clears the flag and shows 0, then the loop ends after that pass's sleep. The
                    // first value shown is the count minus one, and it appears at once. The
                    // timeStamp > 0 check also ends the loop after stopCountDown.
                    while (isContinue && timeStamp > 0) {
                        //0.
                        isContinue = timeStamp-- > 1;
                        //1.格式转换
                        String[] timeStr = StringUtil.secToTimes(timeStamp);
                        //2.发送到Handler
                        Message inMsg = new Message();
                        // The array from secToTimes is passed as is; the handler casts it back to
                        // String[].
                        inMsg.obj = timeStr;
                        inMsg.what = UPDATE_UI_CODE;
                        // Posts to the handler's looper, so the labels are never touched from this
                        // worker thread.
                        myHandler.sendMessage(inMsg);
                        //3.休眠
                        Thread.sleep(1 * 1000);
                    }
                    //a、均衡启动状态
                    isContinue = true;
                } catch (Exception e) {
                    // An interrupt or any other exception ends the run here and skips the reset to
                    // true after the loop, so the flag keeps whatever value it had.
                    e.printStackTrace();
                }
            }
        });
        //a、判断线程池是否有效
        if (null == mExecutorService || mExecutorService.isShutdown()) {
            // After destoryOrderCountDownView shuts the executor down, a cached thread pool
            // replaces it, so later starts no longer queue behind one another.
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (null == myHandler) {
            // Recreated after teardown nulled it, so the worker always has a handler to post to at
            // the start of a run.
            myHandler = new MyHandler(this);
        }
        // Submits the loop task; with the initial single-thread executor it waits if an earlier
        // run is still going.
        mExecutorService.execute(thread);
    }

    /**
     * tv 设置文本内容
     */
    private void updateTvText(String content, TextView tv) {
        // Runs on the handler's thread from handleMessage; a null content shows as empty text.
        tv.setText(content);
    }

    ///////////////////////////// enum ////////////////////////////////////

    /**
     * 设置显示类型 枚举
     */
    public enum OrderCountDownViewGravity {
        /**
         * Maps to Gravity.CENTER_HORIZONTAL combined with CENTER_VERTICAL in every gravity setter;
         * the other four values map to START, END, TOP and BOTTOM in order.
         */
        GRAVITY_CENTER,
        GRAVITY_LEFT,
        GRAVITY_RIGHT,
        GRAVITY_TOP,
        GRAVITY_BOTTOM
    }

    /////////////////////////// interface //////////////////////////////////

    /**
     * 倒计时计时接口
     */
    public interface CountDownEndListener {
        /**
         * Called from the handler's thread when a final update is handled while the run flag is
         * still false, as traced in handleMessage.
         */
        void onCountDownEnd();
    }
}
