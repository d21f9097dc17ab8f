package com.galrovo.koreantourism.widget.floatingactionbutton;

import android.content.Context;
import android.view.View;

import com.galrovo.koreantourism.widget.floatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

/**
 * Ties a RapidFloatingActionButton, the layout that hosts its menu, and the menu together: after
 * build(), a tap on the button or on the dimmed area, or toggleContent(), opens or closes the menu.
 */
public class RapidFloatingActionHelper {
    private final RapidFloatingActionLayout mLayout;
    private final RapidFloatingActionButton mButton;
    private final RapidFloatingActionContentLabelList mContent;

    public RapidFloatingActionHelper(Context context, RapidFloatingActionLayout layout,
                                     RapidFloatingActionButton button, RapidFloatingActionContentLabelList content) {
        mLayout = layout;
        mButton = button;
        mContent = content;
    }

    public RapidFloatingActionHelper build() {
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleContent();
            }
        };
        mLayout.setup(mButton, mContent, toggle);
        mButton.setOnClickListener(toggle);
        return this;
    }

    public void toggleContent() {
        if (mLayout.isExpanded()) {
            mLayout.collapse();
            mButton.onExpandChanged(false);
        } else {
            mLayout.expand();
            mButton.onExpandChanged(true);
        }
    }
}
