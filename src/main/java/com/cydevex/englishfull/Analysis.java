package com.cydevex.englishfull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The Analysis tab's hub: enter the data, open the camera analysis or choose a floor plan. Given
 * a grid tap's "clk" 1 and "pos", it shows the chosen floor plan's picture.
 */
public class Analysis extends Fragment{
	View v;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		v = inflater.inflate(R.layout.analysis, container, false);
		// Screen 3 leaves Back on the exit dialog.
		MainActivity.settab(3);

		Bundle bundle = getArguments();
		if (bundle != null && bundle.getInt("clk") == 1) {
			((ImageView) v.findViewById(R.id.plan_picture))
					.setImageResource(ImageAdapter.picture(bundle.getInt("pos")));
		}
		v.findViewById(R.id.enter_data).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				new CompassDialog(0, false, (MainActivity) getActivity())
						.show(getFragmentManager(), "data");
			}
		});
		v.findViewById(R.id.camera_analysis).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				show(new CameraActivity());
			}
		});
		v.findViewById(R.id.floor_plan).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				show(new SelectShape());
			}
		});
		v.setBackgroundResource(R.drawable.bg_star);
		return v;
	}

	private void show(Fragment frag) {
		FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
		t.replace(R.id.analysisFragment, frag);
		t.commit();
	}
}
