/*
 * Lists 17 tips, pairing each title from the tips string array with a drawable. A click replaces
 * the view in listFragment with a FragmentTextPage that shows that tip. The list adapter is built
 * in onCreate, while onCreateView supplies the listview layout with its title and star background.
 * Code 2, set in onCreate and again in onResume, matches no case in onBackPressed, so back from
 * this list shows the leave dialog.
 */
package com.cydevex.englishfull;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListPage extends ListFragment {
	View v;
	String liststr[];
	int listicon[];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.settab(2);
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		liststr = getResources().getStringArray(R.array.tips);

		// Index i of listicon and of liststr describe the same tip, and onListItemClick reuses
		// both arrays by position, so the two orders must match.
		listicon = new int[] { R.drawable.tips_pic1, R.drawable.tips_pic2,
				R.drawable.tips_pic3, R.drawable.tips_pic4, R.drawable.tips_pic5,
				R.drawable.tips_pic6, R.drawable.tips_pic7, R.drawable.tips_pic8,
				R.drawable.tips_pic9, R.drawable.tips_pic10,
				R.drawable.tips_pic11, R.drawable.tips_pic12,
				R.drawable.tips_pic13, R.drawable.tips_pic14,
				R.drawable.tips_pic15, R.drawable.tips_pic16,
				R.drawable.tips_pic17 };

		// The bound is fixed at 17, so the tips array needs at least 17 entries, or reading
		// liststr throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 17; i++) {
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("liststr", liststr[i]);
			// SimpleAdapter binds this string to the ImageView item_icon; a numeric string is
			// treated as an image resource id.
			hm.put("listicon", Integer.toString(listicon[i]));
			aList.add(hm);
		}

		String[] from = { "listicon", "liststr" };
		int[] to = { R.id.item_icon, R.id.item_text };

		SimpleAdapter adapter = new SimpleAdapter(getActivity()
				.getBaseContext(), aList, R.layout.list_item, from, to);

		setListAdapter(adapter);

	}

	@Override
	public void onResume() {
		MainActivity.settab(2);

		super.onResume();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The content string is looked up by name. Position 0 looks up tips_content1, so tip n
		// needs a string resource named tips_contentn; getIdentifier returns 0 when no such
		// resource exists.
		int content = this.getResources().getIdentifier(
				"tips_content" + (position + 1), "string",
				v.getContext().getPackageName());
		Bundle bundle1 = new Bundle();
		bundle1.putInt("content", content);
		bundle1.putString("titlestr", liststr[position]);
		bundle1.putInt("icon", listicon[position]);
		// Flag 1 makes FragmentTextPage use its tip views and set code 8, so back returns to this
		// list.
		bundle1.putInt("flag", 1);
		FragmentTransaction t = getActivity().getSupportFragmentManager()
				.beginTransaction();
		FragmentTextPage Frag = new FragmentTextPage();
		Frag.setArguments(bundle1);
		t.replace(R.id.listFragment, Frag);
		t.commit();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.listview, container, false);
		((TextView) v.findViewById(R.id.list_title)).setText(R.string.str_tips);
		v.setBackgroundResource(R.drawable.bg_star);
		return v;
	}
}
