/*
 * Exposes the week labels as a static list, built when this class is first loaded.
 */
package com.elrotro.wisecampus.support.constants;

import java.util.List;

public class WeekLabels {
    /**
     * One shared, mutable static list. Every reader sees the same instance.
     */
    public static List<String> labels = new WeekLabelList();
}
