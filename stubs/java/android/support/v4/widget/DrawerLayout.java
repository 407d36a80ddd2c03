// Stand-in for the support library's DrawerLayout: content plus one drawer child with
// layout_gravity start, shown over the content while open.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;
    private Drawable shadow;

    /** Told when the drawer opens and closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** Shadow drawn beside the open start drawer. */
    public void setDrawerShadow(int drawableRes, int gravity) {
        // The gravity argument is ignored and the shadow always sits at the drawer's right edge;
        // the support library places it by gravity.
        shadow = getContext().getDrawable(drawableRes);
        invalidate();
    }

    public void closeDrawer(View drawerView) {
        // Ignores drawerView and hides the start drawer at once, where the support library slides
        // the given drawer closed.
        setDrawerOpen(false);
    }

    public boolean isDrawerOpen() {
        View drawer = getDrawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Opens or closes the drawer, telling the listener when that changes it. */
    public void setDrawerOpen(boolean open) {
        View drawer = getDrawer();
        if (drawer == null || isDrawerOpen() == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == getDrawer()) {
            child.setVisibility(GONE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View drawer = getDrawer();
        if (shadow != null && isDrawerOpen()) {
            shadow.setBounds(drawer.getRight(), drawer.getTop(),
                    drawer.getRight() + shadow.getIntrinsicWidth(), drawer.getBottom());
            shadow.draw(canvas);
        }
    }

    private View getDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START) {
                return child;
            }
        }
        return null;
    }
}
