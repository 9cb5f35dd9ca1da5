/*
 * Fills a text page from its argument bundle. An int "flag" of 0 fills the popup views, and any
 * other value fills the tip views: a title, content text and an icon. The title comes from the
 * "titlestr" string when it is present, otherwise from the "title" string resource id. Each branch
 * also records a page code through MainActivity.settab, which onBackPressed reads to decide where
 * back goes.
 */
package com.cydevex.englishfull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class FragmentTextPage extends Fragment{
    View v;
    ImageView icon;
    TextView other_title,other_content;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.textpage, container,false);

		// getArguments is used without a null check, so the fragment must be created with
		// setArguments; any missing int key reads as 0.
		Bundle bundle = getArguments();
		int title = bundle.getInt("title");
		int content = bundle.getInt("content");
		int icon_no = bundle.getInt("icon");
		int flag=bundle.getInt("flag");
		String titlestr=bundle.getString("titlestr");
		if(flag==0){                //for guideline  : use popup
			// Code 9 matches no case in MainActivity.onBackPressed, so back from the popup shows
			// the leave dialog.
			MainActivity.settab(9);
			TextView popup_title=(TextView)v.findViewById(R.id.popup_title);
			if (titlestr == null) {
				popup_title.setText(title);
			} else
				popup_title.setText(titlestr);
			TextView popup_content = (TextView) v
					.findViewById(R.id.popup_content);
			// Only the guide_msg1 content also gets the second paragraph (guide_msg2) and the use
			// icon.
			if(content == R.string.guide_msg1){
				TextView popup_content2 = (TextView) v
						.findViewById(R.id.popup_content2);
				ImageView icon = (ImageView) v.findViewById(R.id.e_icon);
		        icon.setImageResource(R.drawable.use);
				popup_content.setText(content);
				popup_content2.setText(R.string.guide_msg2);
			}
			else
				popup_content.setText(content);
	   }
		else {
			// Code 8 makes back rebuild ListPage in listFragment.
			MainActivity.settab(8);
			other_title = (TextView) v.findViewById(R.id.tip_title);
		 	other_content = (TextView) v.findViewById(R.id.tcontent);
			icon = (ImageView) v.findViewById(R.id.ticon);
			if (titlestr == null) {
				other_title.setText(title);
			} else
				other_title.setText(titlestr);
	
			other_content.setText(content);
			icon.setImageResource(icon_no);
		}
		v.setBackgroundResource(R.drawable.bg_drag);
		
		return v;
			
	}
}
