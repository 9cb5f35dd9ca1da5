/*
 * Hosts a five-tab FragmentTabHost (compass, tips, analysis, save and explanation) and routes the
 * back button by a static page code. Pages report themselves through settab, which stores the code
 * in currenttab. onBackPressed swaps in a parent fragment for codes 6, 7 and 8 and otherwise asks
 * whether to leave. mTabHost is static, so nextPage can switch tabs from other classes; it holds
 * the host set up by the most recent onCreate.
 */
package com.cydevex.englishfull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.Gravity;
import android.widget.TabWidget;
import android.widget.TextView;

public class MainActivity extends FragmentActivity {
	private static FragmentTabHost mTabHost;
	/**
	 * Last page code reported through settab. It starts at 0, which takes the leave-dialog branch.
	 */
	static int currenttab=0;
	private Activity activity;
	private TabWidget widget;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		activity=this;
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before any addTab call; tab fragments are placed in realtabcontent.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		widget = mTabHost.getTabWidget();
		
		mTabHost.setCurrentTab(0);
		
		setTabs();
		if (savedInstanceState != null) {
			mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}
		mTabHost.setPadding(0, 0, 0, 0);
		mTabHost.setCurrentTab(0);
	}

	private void setTabs() {
		addTab(R.string.compass, R.string.building,
				android.R.drawable.ic_menu_compass, Compass.class);
		addTab(R.string.str_tips, R.string.building,
				android.R.drawable.ic_menu_view, ListPageContainer.class);
		addTab(R.string.analysis, R.string.building,
				android.R.drawable.ic_menu_search, AnalysisContainer.class);
		// Adds an Analysis with no view, tagged with the analysis label, apart from the tab
		// content; a recreated activity keeps the one its fragment manager restored.
		if (getSupportFragmentManager().findFragmentByTag(getString(R.string.analysis)) == null)
			getSupportFragmentManager().beginTransaction().add(new Analysis(),getString(R.string.analysis)).commit();
		addTab(R.string.save, R.string.save_msg,
				android.R.drawable.ic_menu_save, Record.class);
		addTab(R.string.explain, R.string.building,
				android.R.drawable.ic_menu_help, Explanation.class);
		
		// Screen width in pixels, used below to size the tab bar.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		// The loop assumes exactly the five tabs added above; getChildAt returns null past the
		// last tab.
		for (int i = 0; i < 5; i++) {
			widget.getChildAt(i).setBackgroundResource(R.drawable.tab_indicator);
			// Tab height scales with screen width at 125/1440 of it. For example, a width of 1080
			// gives 1080*125/1440 = 93, because integer division truncates 93.75.
			widget.getChildAt(i).getLayoutParams().height = width* 125 / 1440;
			TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextColor(Color.BLACK);
			tv.setTextSize(15);
			tv.setGravity(Gravity.CENTER);
		}
		
		widget.setDividerDrawable(R.drawable.empty);
	}

	/**
	 * Each tab gets a bundle with its "title" and "content" string ids as fragment arguments. The
	 * tab tag is "tag" followed by the title text.
	 */
	private void addTab(int tabstr, int content, int icon, Class<?> c) {
		Bundle bundle = new Bundle();
		bundle.putInt("title", tabstr);
		bundle.putInt("content", content);
		mTabHost.addTab(mTabHost.newTabSpec("tag" + getString(tabstr))
				.setIndicator(getString(tabstr)), c, bundle);
	}

	public static void nextPage(int tabNumber) {
		mTabHost.setCurrentTab(tabNumber);
	}
	public static void settab(int t){
		currenttab=t;
	}
	@Override
	  public void onBackPressed() {
		// Code 6 replaces analysisFragment with a fresh Analysis that has no arguments.
		if(currenttab==6){
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			Analysis Frag = new Analysis();
			t.replace(R.id.analysisFragment, Frag);
			t.commit();
		}
		else if(currenttab==7){
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			SelectShape Frag = new SelectShape();
			t.replace(R.id.analysisFragment, Frag);
			t.commit();
		}
		else if(currenttab==8){
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			ListPage Frag = new ListPage();
			t.replace(R.id.listFragment, Frag);
			t.commit();
		}
		else{
			AlertDialog.Builder b = new AlertDialog.Builder(this)
	           .setTitle(R.string.leave)
	           
	           .setPositiveButton(R.string.str_ok,
	                  new DialogInterface.OnClickListener() {
	                      public void onClick(DialogInterface dialog, int whichButton) {
	                    	  activity.finish();
	                      }
	                  })
	           .setNegativeButton(R.string.cancel_str,
	                  new DialogInterface.OnClickListener() {
	                      public void onClick(DialogInterface dialog, int whichButton) {
	                    	  dialog.dismiss();
	                      }
	                  });
	       b.show();
		}
	    }	

	
}
