package com.cydevex.englishfull;

import android.content.Context;

/**
 * The T-shaped floor plans of GridViewT.
 */
public class ImageAdapterT extends ImageAdapter {
	public ImageAdapterT(Context c) {
		super(c, 1);
	}
}
