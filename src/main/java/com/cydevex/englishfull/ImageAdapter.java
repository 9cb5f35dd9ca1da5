package com.cydevex.englishfull;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Floor-plan pictures of one shape for a GridView*. Shape 1 T, 2 trapezium, 3 square, 4 diamond,
 * 5 L, 6 other, as the hundreds of a grid tap's "pos".
 */
public class ImageAdapter extends BaseAdapter {
	static final int[][] PLANS = {
			{ R.drawable.floor_t1, R.drawable.floor_t2, R.drawable.floor_t3 },
			{ R.drawable.floor_rh1, R.drawable.floor_rh2 },
			{ R.drawable.floor_rect1, R.drawable.floor_rect2, R.drawable.floor_rect3,
					R.drawable.floor_rect4, R.drawable.floor_rect5, R.drawable.floor_rect6 },
			{ R.drawable.floor_dim1, R.drawable.floor_dim2, R.drawable.floor_dim3,
					R.drawable.floor_dim4, R.drawable.floor_dim5 },
			{ R.drawable.floor_l1, R.drawable.floor_l2, R.drawable.floor_l3 },
			{ R.drawable.floor_otr1, R.drawable.floor_otr2, R.drawable.floor_otr3,
					R.drawable.floor_otr4 } };
	private Context mContext;
	private int[] pictures;

	public ImageAdapter(Context c, int shape) {
		mContext = c;
		pictures = PLANS[shape - 1];
	}

	/**
	 * The picture of a grid tap's "pos": pos / 100 is the shape and pos % 100 the picture.
	 */
	public static int picture(int pos) {
		return PLANS[pos / 100 - 1][pos % 100];
	}

	public int getCount() {
		return pictures.length;
	}

	public Object getItem(int position) {
		return pictures[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new GridView.LayoutParams(240, 240));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setImageResource(pictures[position]);
		return imageView;
	}
}
