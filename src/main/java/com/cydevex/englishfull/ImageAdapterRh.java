package com.cydevex.englishfull;

import android.content.Context;

/**
 * The trapezium floor plans of GridViewRh.
 */
public class ImageAdapterRh extends ImageAdapter {
	public ImageAdapterRh(Context c) {
		super(c, 2);
	}
}
