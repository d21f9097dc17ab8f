package com.galrovo.koreantourism.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a form's submit button only while every one of its fields has text.
 */
public class InputTextHelper implements TextWatcher {
    private final View mView;
    private final List<EditText> mViewSet = new ArrayList<>();

    public InputTextHelper(View view) {
        mView = view;
    }

    /**
     * Watches the fields and sets the button's state for their current text.
     */
    public void addViews(EditText... views) {
        for (EditText view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        afterTextChanged(null);
    }

    /**
     * Stops watching all fields (e.g. when the screen closes).
     */
    public void removeViews() {
        for (EditText view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (EditText view : mViewSet) {
            if (view.getText().toString().isEmpty()) {
                mView.setEnabled(false);
                return;
            }
        }
        mView.setEnabled(true);
    }
}
