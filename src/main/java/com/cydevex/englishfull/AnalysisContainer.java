/*
 * Hosts the analysis screen. When its view is created, it inflates the analysis_container layout
 * and schedules a transaction that puts a new Analysis fragment into R.id.analysisFragment.
 */
package com.cydevex.englishfull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AnalysisContainer extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		Fragment analysis = new Analysis();
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft1 =fm.beginTransaction();
		// replace removes any fragment already added to that container, so each view creation
		// leaves one fresh Analysis there.
		ft1.replace(R.id.analysisFragment, analysis);
		ft1.commit();
		
		
		return inflater.inflate(R.layout.analysis_container, container, false);
		    
		
		
	}
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

    }

}
