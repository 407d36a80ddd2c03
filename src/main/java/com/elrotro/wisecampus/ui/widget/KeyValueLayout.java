/*
 * Lays out one row: an optional icon and a key on the left, and a value right-aligned before an
 * optional arrow, each centred vertically. The constructor adds four TextView children in the
 * order key, value, arrow, icon, and onMeasure and onLayout read them back by that index with
 * getChildAt. onMeasure sizes each child to its content. onLayout then works out the width left
 * for the value and, when the value is wider, has ellipsizeValue cut its text. The full text stays
 * in the value field, so each layout starts again from it.
 */
package com.elrotro.wisecampus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.DensityUtil;

public class KeyValueLayout extends ViewGroup {
    private TextView keyView;
    private TextView iconView;
    private TextView arrowView;
    private TextView valueView;
    private Drawable icon;
    private CharSequence key;
    private CharSequence value;
    private boolean showArrow;
    /**
     * Pixel gaps converted from dp in the constructor: iconGap follows the icon and arrowGap comes
     * before the arrow. rightMargin is only subtracted from the value's room and never moves a
     * child.
     */
    int iconGap;
    int rightMargin;
    int arrowGap;

    public KeyValueLayout(Context context) {
        this(context, null);
    }

    public KeyValueLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public KeyValueLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        iconGap = DensityUtil.dpToPx(context, (float) 17.0);
        arrowGap = DensityUtil.dpToPx(context, (float) 12);
        rightMargin = DensityUtil.dpToPx(context, (float) 30.0);

        if (keyView == null) {
            keyView = new TextView(context);
            valueView = new TextView(context);
            arrowView = new TextView(context);
            iconView = new TextView(context);
        }
        // The arrow has no text, so the arrow drawable, set as its left compound drawable, gives
        // it its size.
        arrowView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.right_arrow),
                null, null, null);
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        keyView.setTextColor(getResources().getColor(R.color.default_text_color_black));
        valueView.setTextColor(getResources().getColor(R.color.default_text_color_grey));
        LayoutParams keyViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(context,
                30));
        LayoutParams valueViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(context,
                30));
        LayoutParams arrowViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        LayoutParams iconViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        keyView.setLayoutParams(keyViewLayoutParams);
        valueView.setLayoutParams(valueViewLayoutParams);
        arrowView.setLayoutParams(arrowViewLayoutParams);
        iconView.setLayoutParams(iconViewLayoutParams);
        valueView.setEllipsize(TextUtils.TruncateAt.END);
        addView(keyView);
        addView(valueView);
        addView(arrowView);
        addView(iconView);
        // key, value, showArrow and icon come from XML or the default style; showArrow defaults to
        // false, and a missing key or value leaves null text.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.KeyValueLayout, defStyle, 0);
        key = a.getString(R.styleable.KeyValueLayout_key);
        value = a.getString(R.styleable.KeyValueLayout_value);
        showArrow = a.getBoolean(R.styleable.KeyValueLayout_showArrow, false);
        icon = a.getDrawable(R.styleable.KeyValueLayout_icon);
        keyView.setText(key);
        valueView.setText(value);
        if (icon != null) {
            // setCompoundDrawables draws the drawable with its bounds as they are, so the bounds
            // are set to its minimum size first.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            iconView.setCompoundDrawables(icon, null, null, null);
        }
        a.recycle();
    }

    /**
     * Sets the value text to the longest prefix of value whose width plus that of "…" stays below
     * width, followed by "…", and returns that combined width. For example, with width 100, an
     * ellipsis 10px wide and 20px characters, prefixes of 1 to 4 characters give 30, 50, 70 and
     * 90, while five give 110 and end the loop, so four characters and "…" are shown and 90 is
     * returned. If no character fits, only "…" is shown and 0 is returned.
     */
    private int ellipsizeValue(int width) {
        TextPaint tp = valueView.getPaint();
        int len = 1;
        float w = 0;
        SpannableStringBuilder newStr = new SpannableStringBuilder();
        SpannableStringBuilder tstr = new SpannableStringBuilder(value.subSequence(0, len));
        SpannableStringBuilder ellipStr = new SpannableStringBuilder("…");
        ForegroundColorSpan[] colorSpan1 = tstr.getSpans(0, newStr.length(), ForegroundColorSpan.class);
        if (colorSpan1.length > 0)
            ellipStr.setSpan(new ForegroundColorSpan(colorSpan1[colorSpan1.length - 1].getForegroundColor()),
                    0, ellipStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        float ellipWidth = tp.measureText(ellipStr.toString());
        while (true) {
            float tw = ellipWidth + tp.measureText(tstr.toString());

            if (tw < width) {
                w = tw;
                newStr = new SpannableStringBuilder(value.subSequence(0, len));
                len++;
                tstr = new SpannableStringBuilder(value.subSequence(0, len));
            } else {
                break;
            }
        }
        newStr.append(ellipStr);
        valueView.setText(newStr);
        return (int) w;
    }

    /**
     * Stores both texts and shows the full value; a value that is too wide is cut again when
     * onLayout next runs.
     */
    public void setKeyValue(CharSequence key, CharSequence value) {
        this.key = key;
        this.value = value;
        keyView.setText(key);
        valueView.setText(value);
    }

    public CharSequence getKey() {
        return key;
    }

    public CharSequence getValue() {
        return value;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child is centred in this view's height; for example, a height of 60 and a child 30
        // high give a top of 15.
        int keyViewTop = (b - t - getChildAt(0).getMeasuredHeight()) / 2;
        int keyViewBottom = keyViewTop + getChildAt(0).getMeasuredHeight();
        int arrowViewTop = (b - t - getChildAt(2).getMeasuredHeight()) / 2;
        int arrowViewBottom = arrowViewTop + getChildAt(2).getMeasuredHeight();
        int iconViewTop = (b - t - getChildAt(3).getMeasuredHeight()) / 2;
        int iconViewBottom = iconViewTop + getChildAt(3).getMeasuredHeight();

        // Without an icon the key starts at the left padding; with one, the icon takes that place
        // and the key starts iconGap after it.
        if (icon == null) {
            getChildAt(0).layout(getPaddingLeft(), keyViewTop,
                    getPaddingLeft() + getChildAt(0).getMeasuredWidth(), keyViewBottom);

        } else {
            getChildAt(3).layout(getPaddingLeft(), iconViewTop,
                    getPaddingLeft() + getChildAt(3).getMeasuredWidth(), iconViewBottom);
            getChildAt(0).layout(getPaddingLeft() + iconGap + getChildAt(3).getMeasuredWidth(), keyViewTop,
                    getPaddingLeft() + iconGap + getChildAt(3).getMeasuredWidth() + getChildAt(0).getMeasuredWidth(), keyViewBottom);
        }
        // width left for the value; it is ellipsized when it does not fit
        int requirWidth = getWidth() - getPaddingLeft() - getChildAt(0).getMeasuredWidth() -
                getPaddingRight() - rightMargin;
        // For example, a 400px row with no padding, a 100px key and a 90px rightMargin leaves
        // 210px; a 40px icon with a 50px iconGap brings it down to 120.
        if (icon != null) {
            requirWidth -= (getChildAt(3).getMeasuredWidth() + iconGap);
        }
        if (showArrow) {
            requirWidth -= (getChildAt(2).getMeasuredWidth() + arrowGap);
        }
        // The value keeps its measured width unless it is wider than the room left. In that case
        // ellipsizeValue replaces its text and supplies the narrower width. An empty value has
        // nothing to cut.
        int re = getChildAt(1).getMeasuredWidth();
        if (re > requirWidth && !TextUtils.isEmpty(value)) {
            re = ellipsizeValue(requirWidth);
        }
        // The value's right edge sits at the right padding, or arrowGap left of the arrow when it
        // is shown, and its left edge is re further left; the arrow is laid out only in that case.
        if (this.showArrow) {
            getChildAt(2).layout(getWidth() - getPaddingRight() - getChildAt(2).getMeasuredWidth(), arrowViewTop,
                    getWidth() - getPaddingRight(), arrowViewBottom);
            getChildAt(1).layout(getWidth() - getPaddingRight() - getChildAt(2).getMeasuredWidth() - re - arrowGap, keyViewTop,
                    getWidth() - getPaddingRight() - getChildAt(2).getMeasuredWidth() - arrowGap, keyViewBottom);
        } else {
            getChildAt(1).layout(getWidth() - getPaddingRight() - re, keyViewTop,
                    getWidth() - getPaddingRight(), keyViewBottom);
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The local names hide the fields, so this.icon is the drawable and icon is the fourth
        // child.
        View key = getChildAt(0);
        View value = getChildAt(1);
        View arrow = getChildAt(2);
        View icon = getChildAt(3);

        int tries = View.MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - key.getMeasuredWidth() - getPaddingRight() - rightMargin;
        if (this.icon != null) {
            tries -= (icon.getMeasuredWidth() + iconGap);
        }
        if (this.showArrow) {
            tries -= (arrow.getMeasuredWidth() + arrowGap);
        }
        int va = value.getMeasuredWidth();
        if (va > tries) {
            // the value is ellipsized in onLayout
        }
        // UNSPECIFIED lets each TextView take its content size; the size passed is only its
        // previous measurement, which is 0 on the first pass.
        key.measure(MeasureSpec.makeMeasureSpec(key.getMeasuredWidth(), MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(key.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
        value.measure(MeasureSpec.makeMeasureSpec(value.getMeasuredWidth(), MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(value.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
        arrow.measure(MeasureSpec.makeMeasureSpec(arrow.getMeasuredWidth(), MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(arrow.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
        icon.measure(MeasureSpec.makeMeasureSpec(icon.getMeasuredWidth(), MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(icon.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
        // The row takes exactly the sizes its parent offers, whatever their mode, so wrap_content
        // gives the full space allowed.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Only replaces the stored key that getKey returns; the key label's text changes through
     * setKeyValue.
     */
    public void setKey(CharSequence key) {
        this.key = key;
    }

    public void setValue(CharSequence value) {
        this.value = value;
        this.valueView.setText(this.value);
    }

}
