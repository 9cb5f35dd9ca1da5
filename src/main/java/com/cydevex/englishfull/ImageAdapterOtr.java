package com.cydevex.englishfull;

import android.content.Context;

/**
 * The other-shaped floor plans of GridViewOtr.
 */
public class ImageAdapterOtr extends ImageAdapter {
	public ImageAdapterOtr(Context c) {
		super(c, 6);
	}
}
