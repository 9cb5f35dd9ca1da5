package com.cydevex.englishfull;

import android.os.Bundle;

/**
 * Explanation tab: the guideline page, FragmentTextPage's flag-0 branch with guide_msg1.
 */
public class Explanation extends FragmentTextPage{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments().putInt("content", R.string.guide_msg1);
	}
}
