/*
 * Builds the analysis input dialog from the angle_view layout: an info button, a house-item
 * spinner, a job spinner, an angle field, a gender radio group and a birth-date picker. The
 * listeners record each choice in fields as the user changes it. OK then reads the picker,
 * computes a birth number from the year and the chosen gender, and writes the entries to
 * preferences. The birth date is also kept in its own preference file so the next dialog opens at
 * it. state records which constructor ran and decides whether closing the dialog restarts the
 * parent Compass sensors.
 */
package com.cydevex.englishfull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dialog that collects the door angle, house item, job, gender and birth date. OK saves them to
 * "analysis_data" and moves to page 2, unless the angle is not a number.
 */
public class CompassDialog extends DialogFragment{

	public interface DataListener {
		public void DataInputComplete(String data1, String data2);
	}
	
	public  ImageView ImageInfo;

	 View v;
	
	 private EditText EditTextBigDoorAngle;
	 private TextView TextViewBigDoorAngleMeasured;
	
		public float TempAngle =0;
		public float CheckAngle;
		

		private RadioGroup mRadioGroup;
		private int mGender = 0;
		String formatedDate;


		/**
		 * Static, so each constructor that takes an activity replaces it for all instances.
		 */
		static MainActivity mainActivity;
		static FragmentManager Mainfm;
		
		private DatePicker datePicker;
		private int mYear =0;
		private int mMonth = 0;
		private int mDay = 0;
	 	private int mBirthResult = -1;
	 	
	 	private Boolean yearclick =false;
	 	private Boolean dayclick =false;
	 	private Boolean monthclick =false;
	 	public Spinner spinner, spinner2;
	 	/**
	 	 * Initial position of the job spinner; it stays 0 here, matching the default of job.
	 	 */
	 	int eightwan = 0;
	 	String[] liststr;
	 	String[] liststr2;
	 	public int WanPosition;
	 	public  int centerx;
	 	private int job =0;
	 	Compass compass;
	 	
	 	/**
	 	 * 0 after the no-argument constructor, 1 with a parent Compass, 2 without one. Only state
	 	 * 1 makes cancel or an unparsable angle restart the sensors.
	 	 */
	 	int state = 0;
	    double degree;
	    private boolean flag;
	    
	/**
	 * The system recreates the dialog through this one, for example after a rotation. Its views
	 * restore what was entered; state 0 restarts no sensors on cancel, as the recreated Compass
	 * registers its own.
	 */
	public CompassDialog() {
	}
	public CompassDialog(double d,boolean flag,MainActivity context) {
        degree =d;
        this.flag = flag;
        mainActivity = context;
        state  = 2;
    }
	public CompassDialog(double d,boolean flag,MainActivity activity,Compass parent) {
		degree =d;
        this.flag = flag;
        mainActivity = activity;
        compass = parent;
        
        state  = 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	}

 
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
		  v = inflater.inflate(R.layout.angle_view, null);
		 // Must run before datePicker.updateDate below, which shows the year, month and day loaded
		 // here.
		 loadPreferences();
		
		 ImageInfo = (ImageView) v.findViewById(R.id.ImageInfo);
			ImageInfo.setImageDrawable(getResources().getDrawable(R.drawable.details));
			ImageInfo.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
						 new AlertDialog.Builder(getActivity())
			             .setTitle(R.string.houseyear)
			             .setMessage(R.string.houseyear_str)
			             .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
	
			                 public void onClick(DialogInterface dialog, int whichButton) {
			                 }
	
			             })
			    	.setIcon(android.R.drawable.ic_menu_more)
			    	.show();
				}
			});	
		
		
    	spinner = (Spinner) v.findViewById(R.id.Spinnerwan);
		    Resources res = getResources();
		    liststr = res.getStringArray(R.array.house_array);
			 ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, liststr);
			 adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			 spinner.setAdapter(adapter);
			 // The house spinner starts at item 3. WanPosition holds whatever position its
			 // listener last reported and is saved under "wan".
			 spinner.setSelection(3);
			 spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
		//=======================================================================
// 選工作
 	spinner2 = (Spinner) v.findViewById(R.id.Spinneranalysis);
			    liststr2 = res.getStringArray(R.array.jobs_list);
				 ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, liststr2);
				 adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				 spinner2.setAdapter(adapter2);
				 spinner2.setSelection(eightwan);
				 spinner2.setOnItemSelectedListener(new MyOnItemSelectedListener2());
		
//------------------------------------------------------------------------------------
		// 大門角度
		EditTextBigDoorAngle = (EditText) v.findViewById(R.id.EditAngle);
    	// One decimal place; with flag set, a measured 123.46 is shown as 123.5.
    	DecimalFormat df = new DecimalFormat("#.0"); 

		if (flag)
    		EditTextBigDoorAngle.setText(df.format(degree));
		
		// 性別
		
		  mRadioGroup = (RadioGroup) v.findViewById(R.id.radiogroup);
		  // mGender feeds birthCalculatorBrain, so the radio choice counts only if made before OK;
		  // with no change it stays 0 (male).
		  mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		   public void onCheckedChanged(RadioGroup group, int checkedId) {
		    switch (checkedId) {
		    case R.id.radioButton1: // 男生
		     mGender = 0;
		     break;
		    case R.id.radioButton2: // 女生
		     mGender = 1;
		     break;
		    default:
		     break;
		    }
		   }
		  });
		
		  // 設定datePicker initialize the datePicker for input the date
		  datePicker = (DatePicker) v.findViewById(R.id.datepicker1);
		 
		  // the saved birth date, by default 1980/1/1
		  datePicker.updateDate(mYear, mMonth, mDay);
		  

			  
			  
		 
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity()).setTitle(R.string.fengshuianalysis)
		.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int whichButton) {
				
		  // DatePicker months count from 0, which matches both the Date constructor below and the
		  // saved preferences.
		  mDay = datePicker.getDayOfMonth(); 
		  mMonth = datePicker.getMonth(); 
		  mYear = datePicker.getYear();
		  
		  SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		  
		  // This Date constructor takes years since 1900, hence the subtraction; for example,
		  // 1985, month 6, day 3 formats as 03-07-1985.
		  formatedDate = sdf.format(new Date(mYear-1900, mMonth, mDay));

		  // Uses mGender as the radio group has set it at the moment OK is pressed.
		  mBirthResult = birthCalculatorBrain(mYear);
		
      	SharedPreferences mDoorData = getActivity().getSharedPreferences("analysis_data", Context.MODE_PRIVATE);
      	SharedPreferences.Editor editor = mDoorData.edit();
      	String d = EditTextBigDoorAngle.getText().toString();
          // An empty or non-numeric angle saves nothing and closes the dialog as cancel does.
          try {
              // Float.parseFloat accepts surrounding whitespace, so " 12.5" parses, while "" or
              // "abc" throws and lands in the catch.
              degree = Float.parseFloat(d);
          } catch (NumberFormatException e) {
              if (state == 1)
                  compass.OnSensor();
              return;
          }
          // to save the door angle entered by the user
          editor.putFloat("angle", (float)degree);
          // to save the selected house item
          editor.putInt("wan", WanPosition);
          // to save the user's gender
          editor.putInt("gender", mGender);
          editor.putString("formatedDate", formatedDate);
          // to save the analysis result which calculate by user' birth data
          editor.putInt("birthresults", mBirthResult);
          editor.putInt("year", mYear);
          editor.putInt("month", mMonth);
          editor.putInt("day", mDay);
          // Saves both the job's display text and its index; job indexes liststr2, so it must stay
          // within the jobs_list array.
          editor.putString("job", liststr2[job]);
          editor.putInt("jobchoice", job);
          // commit writes synchronously, so the data is stored before the page change below.
          editor.commit();	
          
          // Stores a second copy of the date in the CompassDialog file, which loadPreferences
          // reads next time; each put is committed on its own.
          savePreferences(mYear,mMonth,mDay);
          
          MainActivity.nextPage(2);
		}

		}).setNegativeButton(R.string.cancel_str, new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int whichButton) {
		    // In states 0 and 2, the button only closes the dialog, which AlertDialog does for any
		    // of its buttons.
		    if(state == 1){
		    	compass.OnSensor();
		    	 dialog.dismiss();
		    }
		}

		});
		b.setView(v);
		return b.create();
}
	public void savePreferences(int year, int month, int day) {  
		SharedPreferences pref = getActivity().getSharedPreferences("CompassDialog", Context.MODE_PRIVATE);
		pref.edit().putInt("year", year).commit();
		pref.edit().putInt("month", month).commit();
		pref.edit().putInt("day", day).commit();
	}
	
	public void loadPreferences() {
		SharedPreferences pref = getActivity().getSharedPreferences("CompassDialog", Context.MODE_PRIVATE);
		  // Without saved values, the defaults are year 1980, month 0 (January, as DatePicker
		  // counts), day 1.
		  mYear = pref.getInt("year",1980);
		  mMonth = pref.getInt("month",0);
		  mDay = pref.getInt("day",1);
	}

	/**
	 * 此method以使用者出生日期的西元年為輸入值， 輸出值為一個代表吉凶命格的數字
	 * 本方法適用於西元年份1900~2099年
	 */


	public int birthCalculatorBrain(int birthyear) {
		
		int shortyear = 0, Index = 0;

    		// Two-digit year within its century; for example, 1985 gives 85 and 2003 gives 3.
    		if (birthyear <2000)
    			shortyear = birthyear - 1900;          
    		else 
    			shortyear = birthyear - 2000;
    		Log.d("shortyear", String.valueOf(shortyear));

    	// Male: 1985 gives (100-85)%9 = 6 and 2003 gives (99-3)%9 = 6; a result of 5 is replaced
    	// by 2.
    	if (mGender == 0) {          // male

    		if (birthyear <2000)
    			Index = (100 - shortyear) % 9;
    		else
    			Index = (99 - shortyear) % 9;
    		  
         	if (Index ==5)
         		Index = 2;

    	}
     	else {    				// female

    		// Female: 1985 gives (85+5)%9 = 0, which becomes 9 below; a result of 5 is replaced by
    		// 8.
    		if (birthyear <2000)
    			Index = (shortyear + 5) % 9;
    		else 
    			Index = (shortyear + 6) % 9;

    		if (Index == 5)
    			Index = 8;
    	}

		// A remainder of 0 maps to 9, so for years 1900 to 2099 the result lies from 1 to 9 and is
		// never 5.
		if(Index == 0)
			Index = 9;

		return Index;
  	}


	  public class MyOnItemSelectedListener2 implements AdapterView.OnItemSelectedListener {

          public void onItemSelected(AdapterView<?> parent,
              View view, int pos, long id) {
              // Index into jobs_list, saved as "jobchoice" and used to pick the saved job text.
              job =  pos;

          }
          public void onNothingSelected(AdapterView parent) {
            // Do nothing.
          }
      }
	
	
      public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

          public void onItemSelected(AdapterView<?> parent,
              View view, int pos, long id) {
        	  
        	  // Position in house_array, saved under "wan" when OK succeeds.
        	  WanPosition = pos;

          }

          public void onNothingSelected(AdapterView parent) {
            // Do nothing.
          }
      }

	
}
