/*
 * Tips tab holder: each time its view is created it puts a new ListPage into R.id.listFragment and
 * returns the inflated list_container layout that holds that container.
 */
package com.cydevex.englishfull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tips tab: puts a ListPage into R.id.listFragment, as AnalysisContainer does for Analysis.
 */
public class ListPageContainer extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// commit only schedules the replace, so it runs after this method has returned the layout
		// that holds R.id.listFragment.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.listFragment, new ListPage());
		ft.commit();
		return inflater.inflate(R.layout.list_container, container, false);
	}
}
