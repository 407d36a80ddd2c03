/*
 * Robolectric tests checking that KeyValueLayout and SubItemLayout measure and lay out their two
 * child views inside their own bounds, including a row too narrow for its key.
 */
package com.elrotro.wisecampus.ui.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemLayoutsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Measures the row with wrap-content specs and places it 40 px from its parent's left edge. */
    private static void place(ViewGroup row) {
        row.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
        // getMeasuredWidthAndState includes the too-small state bit, so equality with 500 also
        // proves that bit is unset and the row fills the AT_MOST limit.
        assertEquals(500, row.getMeasuredWidthAndState());
        assertEquals(100, row.getMeasuredHeightAndState());
        // Placing the row at left 40 checks that the children use coordinates relative to the row:
        // the key must sit at 0, not 40.
        row.layout(40, 0, 540, 100);
    }

    @Test
    public void rowsPlaceChildrenInTheirOwnBounds() {
        KeyValueLayout keyValue = new KeyValueLayout(context);
        keyValue.setKeyValue("姓名", "张伟");
        place(keyValue);
        View key = keyValue.getChildAt(0);
        View value = keyValue.getChildAt(1);
        assertEquals(0, key.getLeft());
        assertEquals(500, value.getRight());
        // The value is right-aligned to the row's width of 500, with a gap after the key.
        assertTrue(value.getLeft() > key.getRight());

        SubItemLayout subItem = new SubItemLayout(context);
        subItem.setTexts("高等数学", "教学楼A101");
        place(subItem);
        assertEquals(0, subItem.getChildAt(0).getLeft());
        // SubItemLayout stacks its two texts, so both start at the left edge.
        assertEquals(0, subItem.getChildAt(1).getLeft());
    }

    @Test
    public void keyWithoutValueFitsANarrowRow() {
        KeyValueLayout keyValue = new KeyValueLayout(context);
        keyValue.setKey("关于我们");
        keyValue.measure(MeasureSpec.makeMeasureSpec(20, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        keyValue.layout(0, 0, 20, 100);
        assertNull(keyValue.getValue());
        // In a 20-pixel row with no value, the value view gets zero width rather than a negative
        // one.
        assertEquals(0, keyValue.getChildAt(1).getWidth());
    }
}
