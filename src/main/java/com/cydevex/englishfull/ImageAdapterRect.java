package com.cydevex.englishfull;

import android.content.Context;

/**
 * The square floor plans of GridViewRect.
 */
public class ImageAdapterRect extends ImageAdapter {
	public ImageAdapterRect(Context c) {
		super(c, 3);
	}
}
