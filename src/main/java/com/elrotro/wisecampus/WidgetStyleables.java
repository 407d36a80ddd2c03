package com.elrotro.wisecampus;

/**
 * Attribute arrays the custom widgets read, in their index order and ascending by attribute id.
 */
public final class WidgetStyleables {
    public static final int[] KeyValueLayout = {R.attr.key, R.attr.value, R.attr.showArrow, R.attr.icon};
    public static final int[] SubItemLayout = {R.attr.title, R.attr.subtitle, R.attr.icon_background};
}
