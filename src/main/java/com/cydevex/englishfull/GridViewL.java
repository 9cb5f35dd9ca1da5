/*
 * Shows a grid of ImageAdapterL pictures under the title "L Shape Floor Plan". A tap replaces the
 * view in analysisFragment with a new Analysis whose arguments are "clk" = 1 and an offset "pos".
 * settab(7) runs when the view is built, so back from this page swaps SelectShape into
 * analysisFragment.
 */
package com.cydevex.englishfull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

public class GridViewL extends Fragment {
	View v;
	public int selecpos, clicked;
	int gender, birthresult, day, month, fullyear;
	public int jobchoice, click, Wan;
	public float angle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.gridview, container, false);
		MainActivity.settab(7);
		GridView gridview = (GridView) v.findViewById(R.id.gridview);
		((TextView) v.findViewById(R.id.floorplan_title))
				.setText("L Shape Floor Plan");
		gridview.setAdapter(new ImageAdapterL(getActivity()));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					final int position, long id) {
				// The toast numbers pictures from 1, so position 0 shows as "Number 1".
				Toast.makeText(getActivity(),
						"Number " + (position + 1) + " picture is selected",
						Toast.LENGTH_SHORT).show();
				click = 1;
				Bundle bundle1 = new Bundle();
				bundle1.putInt("clk", click);
				// The zero-based position is offset by 500 for this grid; for example, the first
				// picture (position 0) is sent as 500. The other grid pages add 100, 200, 300, 400
				// or 600.
				bundle1.putInt("pos", position+500);
				FragmentTransaction t = getActivity()
						.getSupportFragmentManager().beginTransaction();
				Analysis Frag = new Analysis();			
				Frag.setArguments(bundle1);
				t.replace(R.id.analysisFragment, Frag);
				t.commit();

			}
		});
		return v;
	}
}
