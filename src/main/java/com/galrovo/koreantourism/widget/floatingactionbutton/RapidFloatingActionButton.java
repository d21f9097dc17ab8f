package com.galrovo.koreantourism.widget.floatingactionbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The round button that opens and closes a RapidFloatingActionLayout's menu; its icon (src) turns
 * by 45 degrees while the menu is open.
 */
public class RapidFloatingActionButton extends AppCompatImageView {

    public RapidFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void onExpandChanged(boolean expanded) {
        animate().rotation(expanded ? 45 : 0).setDuration(200).start();
    }
}
