/*
 * Shows a title with a subtitle beneath it on the left of a row, and an optional image at the
 * right edge. The two texts, as one block, and the image are each centred vertically. The
 * constructor creates three TextView children and fills them from the title, subtitle and
 * icon_background attributes. It adds them in the order title, subtitle, icon, and onMeasure and
 * onLayout read them back in that order with getChildAt. The image is the background drawable of
 * an empty TextView, and it is positioned only when that attribute was given.
 */
package com.elrotro.wisecampus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotro.wisecampus.R;

public class SubItemLayout extends ViewGroup {
    private TextView titleView;
    private TextView subTitleView;
    private TextView iconView;
    private String title;
    private String subTitle;
    private Drawable background;

    public SubItemLayout(Context context) {
        this(context, null);
    }

    public SubItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (titleView == null) {
            titleView = new TextView(context);
            subTitleView = new TextView(context);
            iconView = new TextView(context);
        }
        titleView.setTextColor(getResources().getColor(R.color.default_text_color_black));
        subTitleView.setTextColor(getResources().getColor(R.color.default_text_color_black));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimension(R.dimen.sub_item_layout_item_text));
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimension(R.dimen.sub_item_layout_sub_item_text));
        // One LayoutParams instance is shared by all three children; onMeasure measures them
        // without reading it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(layoutParams);
        subTitleView.setLayoutParams(layoutParams);
        iconView.setLayoutParams(layoutParams);
        addView(titleView);
        addView(subTitleView);
        addView(iconView);
        TypedArray styledAttr = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SubItemLayout, defStyle, 0);
        title = styledAttr.getString(R.styleable.SubItemLayout_title);
        subTitle = styledAttr.getString(R.styleable.SubItemLayout_subtitle);
        background = styledAttr.getDrawable(R.styleable.SubItemLayout_icon_background);
        titleView.setText(title);
        subTitleView.setText(subTitle);
        if (background != null) {
            // With no text, the icon child's size comes from measuring it with this background.
            iconView.setBackgroundDrawable(background);
        }
        styledAttr.recycle();

    }

    /**
     * Updates the stored strings and both labels; the icon is unchanged.
     */
    public void setTexts(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
        titleView.setText(title);
        subTitleView.setText(subTitle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // title and subtitle stacked and centred vertically on the left, icon centred on the right
        int titleTop = (b - t - getChildAt(0).getMeasuredHeight() - getChildAt(1).getMeasuredHeight() ) / 2;
        int imageTop = (b - t - getChildAt(2).getMeasuredHeight() ) / 2;
        // titleTop centres the two texts' combined height: a height of 100 with a 30px title and a
        // 20px subtitle gives 25, so the title spans 25 to 55 and the subtitle 55 to 75.
        getChildAt(0).layout(getPaddingLeft(), titleTop, getPaddingLeft() +
                getChildAt(0).getMeasuredWidth(), titleTop + getChildAt(0).getMeasuredHeight());
        getChildAt(1).layout(getPaddingLeft(), titleTop + getChildAt(0).getMeasuredHeight(), getPaddingLeft() +
                getChildAt(1).getMeasuredWidth(), titleTop + getChildAt(0).getMeasuredHeight() + getChildAt(1).getMeasuredHeight());
        // Without a background the icon child is never positioned.
        if (background != null) {
            getChildAt(2).layout(getWidth() - getPaddingRight() - getChildAt(2).getMeasuredWidth(), imageTop,
                    getWidth() - getPaddingRight(), imageTop + getChildAt(2).getMeasuredHeight());
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View title = getChildAt(0);
        View subTitle = getChildAt(1);
        View icon = getChildAt(2);
        // UNSPECIFIED lets each TextView take its content size; the size passed is just its
        // previous measurement, 0 on the first pass.
        title.measure(MeasureSpec.makeMeasureSpec(title.getMeasuredWidth(), MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(title.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
        subTitle.measure(MeasureSpec.makeMeasureSpec(subTitle.getMeasuredWidth(), MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(subTitle.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
        icon.measure(MeasureSpec.makeMeasureSpec(icon.getMeasuredWidth(), MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(icon.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
        // The row takes exactly the sizes its parent offers, whatever their mode, so wrap_content
        // fills the space allowed.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }
}
