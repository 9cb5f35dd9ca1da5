/*
 * Offers the six floor-plan shapes. onCreateView marks the screen with settab(6) and wires each
 * shape button through open, which swaps R.id.analysisFragment for that shape's grid fragment.
 */
package com.cydevex.englishfull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The six floor-plan shapes; each opens its grid in analysisFragment.
 */
public class SelectShape extends Fragment{
	View v;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		v = inflater.inflate(R.layout.select_shape, container, false);
		// Screen 6 makes Back show Analysis.
		MainActivity.settab(6);
		open(R.id.shape_t, GridViewT.class);
		open(R.id.shape_rh, GridViewRh.class);
		open(R.id.shape_rect, GridViewRect.class);
		open(R.id.shape_dim, GridViewDim.class);
		open(R.id.shape_l, GridViewL.class);
		open(R.id.shape_otr, GridViewOtr.class);
		v.setBackgroundResource(R.drawable.bg_star);
		return v;
	}

	/**
	 * Takes a class rather than an instance, so each click builds a fresh grid fragment by name
	 * with Fragment.instantiate, which needs a public no-argument constructor.
	 */
	private void open(int button, final Class<? extends Fragment> grid) {
		v.findViewById(button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
				t.replace(R.id.analysisFragment, Fragment.instantiate(getActivity(), grid.getName()));
				t.commit();
			}
		});
	}
}
