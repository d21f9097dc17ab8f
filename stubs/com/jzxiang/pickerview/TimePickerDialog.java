// Stand-in for TimePickerDialog (com.jzxiang.pickerview): a DialogFragment of NumberPickers limited to min..max; OK reports the time in ms.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    /** Calendar fields of the pickers, coarsest first. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private Builder mConfig;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private Calendar mSelected;

    public static class Builder {
        private OnDateSetListener mCallBack;
        private String mCancelText;
        private String mSureText;
        private String mTitle;
        private final String[] mUnits = {"", "", "", "", ""};
        private boolean mCyclic = true;
        private long mMin = Long.MIN_VALUE;
        private long mMax = Long.MAX_VALUE;
        private long mCurrent = System.currentTimeMillis();
        private Integer mThemeColor;
        private Type mType = Type.ALL;
        private Integer mNormalColor;
        private int mTextSize;

        public Builder setCallBack(OnDateSetListener callBack) {
            mCallBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            mSureText = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            mTitle = text;
            return this;
        }

        public Builder setYearText(String text) {
            mUnits[0] = text;
            return this;
        }

        public Builder setMonthText(String text) {
            mUnits[1] = text;
            return this;
        }

        public Builder setDayText(String text) {
            mUnits[2] = text;
            return this;
        }

        public Builder setHourText(String text) {
            mUnits[3] = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            mUnits[4] = text;
            return this;
        }

        /** false: a wheel stops at its ends instead of wrapping round. */
        public Builder setCyclic(boolean cyclic) {
            mCyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            mMin = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            mMax = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            mCurrent = millis;
            return this;
        }

        /** Colour of the title and the buttons. */
        public Builder setThemeColor(int color) {
            mThemeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            mType = type;
            return this;
        }

        /** Text colour of the wheels (shown from Android 10 on). */
        public Builder setWheelItemTextNormalColor(int color) {
            mNormalColor = color;
            return this;
        }

        /** The selected row is drawn like the others here; the colour is not used. */
        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        /** Text size of the wheels in sp (shown from Android 10 on). */
        public Builder setWheelItemTextSize(int size) {
            mTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mConfig = this;
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mConfig == null) {
            // Recreated by the system without its builder: nothing to show.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        mSelected = clamp(mConfig.mCurrent);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            // Each field is a platform NumberPicker in this stub rather than the library's own
            // wheel view, so of the builder's wheel styling only the text colour and size take
            // effect, and only from Android 10.
            mPickers[i] = new NumberPicker(getActivity());
            mPickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                if (mConfig.mNormalColor != null) {
                    mPickers[i].setTextColor(mConfig.mNormalColor);
                }
                if (mConfig.mTextSize > 0) {
                    mPickers[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            mConfig.mTextSize, getResources().getDisplayMetrics()));
                }
            }
            mPickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int[] values = new int[FIELDS.length];
                    for (int f = 0; f < FIELDS.length; f++) {
                        values[f] = value(mSelected, FIELDS[f]);
                    }
                    values[index] = newVal;
                    mSelected = compose(values);
                    refresh();
                }
            });
            TextView unit = new TextView(getActivity());
            unit.setText(mConfig.mUnits[i]);
            boolean shown = isShown(i);
            mPickers[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            unit.setVisibility(shown ? View.VISIBLE : View.GONE);
            row.addView(mPickers[i]);
            row.addView(unit);
        }
        refresh();
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(mConfig.mTitle)
                .setView(row)
                .setPositiveButton(text(mConfig.mSureText, android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (mConfig.mCallBack != null) {
                            mConfig.mCallBack.onDateSet(TimePickerDialog.this, mSelected.getTimeInMillis());
                        }
                    }
                })
                .setNegativeButton(text(mConfig.mCancelText, android.R.string.cancel), null)
                .create();
        if (mConfig.mThemeColor != null) {
            final int color = mConfig.mThemeColor;
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    AlertDialog shown = (AlertDialog) d;
                    shown.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                    shown.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
                }
            });
        }
        return dialog;
    }

    private boolean isShown(int index) {
        // Only these two types hide pickers in this stub; every other type shows all five, even
        // where the library shows fewer wheels for it.
        switch (mConfig.mType) {
            case YEAR_MONTH_DAY:
                return index <= 2;
            case HOURS_MINS:
                return index >= 3;
            default:
                return true;
        }
    }

    private String text(String text, int fallback) {
        return text != null ? text : getString(fallback);
    }

    /** The time of the picker values {year, month 1..12, day, hour, minute}; the day is cut to the month's length. */
    private static Calendar compose(int[] v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, 1, v[3], v[4]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /** Limits the selection to min..max and each picker to what lies there for the coarser fields chosen. */
    private void refresh() {
        mSelected = clamp(mSelected.getTimeInMillis());
        Calendar c = mSelected;
        Calendar min = clamp(mConfig.mMin);
        Calendar max = clamp(mConfig.mMax);
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int lo = atMin ? value(min, field) : value(c, field, true);
            int hi = atMax ? value(max, field) : value(c, field, false);
            int v = value(c, field);
            NumberPicker p = mPickers[i];
            p.setMinValue(Math.min(lo, p.getMaxValue()));
            p.setMaxValue(hi);
            p.setMinValue(lo);
            p.setValue(v);
            p.setWrapSelectorWheel(mConfig.mCyclic);
            atMin = atMin && v == lo;
            atMax = atMax && v == hi;
        }
    }

    /** The time limited to min..max (1900..2100 where no limit is set), seconds dropped. */
    private Calendar clamp(long millis) {
        Calendar lo = Calendar.getInstance();
        lo.clear();
        lo.set(1900, Calendar.JANUARY, 1);
        Calendar hi = Calendar.getInstance();
        hi.clear();
        hi.set(2100, Calendar.DECEMBER, 31, 23, 59);
        long from = Math.max(lo.getTimeInMillis(), mConfig.mMin);
        long to = Math.min(hi.getTimeInMillis(), mConfig.mMax);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(from, Math.min(to, millis)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The picker value of a field (months 1..12). */
    private static int value(Calendar c, int field) {
        return c.get(field) + (field == Calendar.MONTH ? 1 : 0);
    }

    /** Smallest or largest picker value the field can take in c's context. */
    private static int value(Calendar c, int field, boolean least) {
        int v = least ? c.getActualMinimum(field) : c.getActualMaximum(field);
        return v + (field == Calendar.MONTH ? 1 : 0);
    }
}
