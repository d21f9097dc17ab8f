// Stand-in for BasePopup (razerdp.basepopup): a PopupWindow holding onCreateContentView() over a dimmed background, with the subclass's animations.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final int DIM_COLOR = 0x80000000;

    private final Context mContext;
    private final View mContentView;
    private final FrameLayout mRoot;
    private final PopupWindow mPopupWindow;
    private int mGravity = Gravity.CENTER;
    private boolean mAlignBackground;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        // Taps on the content stay there; taps on the dimmed area around it close the popup.
        mContentView.setClickable(true);
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(DIM_COLOR);
        mRoot.addView(mContentView);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDismissing = false;
            }
        });
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout as the popup's content. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    /** Where the content sits when shown without an anchor, e.g. Gravity.BOTTOM. */
    public void setPopupGravity(int gravity) {
        mGravity = gravity;
    }

    /** true: when shown under an anchor, the dim starts below it instead of covering the anchor. */
    public void setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
    }

    /** Moves the view vertically by the given fractions of its own height. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    /** Shows the content over the whole window, placed by setPopupGravity. */
    public void showPopupWindow() {
        if (isShowing() || !(mContext instanceof Activity)) {
            return;
        }
        place(mGravity);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        startShowAnimation();
    }

    /** Shows the content right below the anchor. */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            return;
        }
        place(Gravity.TOP);
        Rect visible = new Rect();
        anchor.getWindowVisibleDisplayFrame(visible);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int below = visible.bottom - at[1] - anchor.getHeight();
        mPopupWindow.setHeight(mAlignBackground && below > 0 ? below : ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAsDropDown(anchor);
        startShowAnimation();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing() && !mDismissing;
    }

    /** Plays the dismiss animation, if any, and then closes the window. */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        animation.setFillAfter(true);
        mContentView.startAnimation(animation);
        mRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, animation.getDuration());
    }

    private void place(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = gravity;
        mContentView.setLayoutParams(lp);
    }

    private void startShowAnimation() {
        mContentView.clearAnimation();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }
}
