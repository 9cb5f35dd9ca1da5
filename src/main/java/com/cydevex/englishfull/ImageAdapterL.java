package com.cydevex.englishfull;

import android.content.Context;

/**
 * The L-shaped floor plans of GridViewL.
 */
public class ImageAdapterL extends ImageAdapter {
	public ImageAdapterL(Context c) {
		super(c, 5);
	}
}
