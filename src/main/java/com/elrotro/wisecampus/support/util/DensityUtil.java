/*
 * Converts dp to pixels using the screen density from the given context's display metrics.
 */
package com.elrotro.wisecampus.support.util;

import android.content.Context;

public class DensityUtil {

	/**
	 * Rounds to whole pixels: 17dp at density 1.5 gives 26.
	 */
	public static int dpToPx(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
