package com.cydevex.englishfull;

import android.content.Context;

/**
 * The diamond floor plans of GridViewDim.
 */
public class ImageAdapterDim extends ImageAdapter {
	public ImageAdapterDim(Context c) {
		super(c, 4);
	}
}
