package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

/**
 * Quantity counter: a "-" button, the number and a "+" button in one row. The number never goes
 * below the minimum (0 here). A tap on either button changes it by one and tells the listener;
 * setGoodsNumber only sets the number.
 */
public class CustomCarGoodsCounterView extends LinearLayout {
    /**
     * Set by CustomCarGoodsCounterView_ViewBinding; screens also watch its text.
     */
    public TextView tvNumber;
    protected int mMinNumber = 0;
    private int mGoodsNumber;
    private UpdateGoodsNumberListener mUpdateGoodsNumberListener;

    public CustomCarGoodsCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(newCell(context, R.id.tv_sub, "-"));
        addView(newCell(context, R.id.tv_number, ""));
        addView(newCell(context, R.id.tv_add, "+"));
        // The binding finds the three cells by id, fills tvNumber and routes their clicks to onClick.
        new CustomCarGoodsCounterView_ViewBinding(this);
        mGoodsNumber = mMinNumber;
        tvNumber.setText(String.valueOf(mGoodsNumber));
    }

    private TextView newCell(Context context, int id, String text) {
        TextView cell = new TextView(context);
        cell.setId(id);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(16);
        int width = (int) (32 * getResources().getDisplayMetrics().density);
        cell.setMinWidth(width);
        cell.setMinHeight(width);
        return cell;
    }

    void onClick(View view) {
        int number = mGoodsNumber;
        if (view.getId() == R.id.tv_add) {
            number++;
        } else if (view.getId() == R.id.tv_sub) {
            if (number <= mMinNumber) {
                return;
            }
            number--;
        }
        setGoodsNumber(number);
        onGoodsNumberChanged(mGoodsNumber);
    }

    /**
     * Called after a tap changed the number.
     */
    protected void onGoodsNumberChanged(int number) {
        if (mUpdateGoodsNumberListener != null) {
            mUpdateGoodsNumberListener.updateGoodsNumber(number);
        }
    }

    public int getGoodsNumber() {
        return mGoodsNumber;
    }

    /**
     * Shows the number without calling the listener; values below the minimum become the minimum.
     */
    public void setGoodsNumber(int number) {
        mGoodsNumber = Math.max(mMinNumber, number);
        tvNumber.setText(String.valueOf(mGoodsNumber));
    }

    public void setUpdateGoodsNumberListener(UpdateGoodsNumberListener listener) {
        mUpdateGoodsNumberListener = listener;
    }

    public interface UpdateGoodsNumberListener {
        void updateGoodsNumber(int number);
    }
}
