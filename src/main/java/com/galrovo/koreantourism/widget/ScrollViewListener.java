package com.galrovo.koreantourism.widget;

/**
 * Receives every scroll change of an ObservableScrollView.
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
