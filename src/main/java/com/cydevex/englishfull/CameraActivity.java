/*
 * Shows a live camera preview under a compass readout and pairs the current heading with analysis
 * data saved earlier in the "analysis_data" preferences. onCreateView reads the saved angle, Wan,
 * birth and job values, and turns the saved angle into a 45-degree sector and a 15-degree
 * sub-sector code. It also loads string resource ids through db, which onAttach must create first.
 * Each orientation event maps the live heading to a sector, shows its label and calls
 * checkandSetButton to set images and rebind the Area Detail button. The surface callbacks open
 * and release the camera.
 */
package com.cydevex.englishfull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Implementing SurfaceHolder.Callback lets the preview surface's creation and destruction open and
 * release the camera; registration happens in onCreateView through
 * surfaceHolder.addCallback(this).
 */
public class CameraActivity extends Fragment implements
		SurfaceHolder.Callback {
	SurfaceView surfaceView1;
	SurfaceHolder surfaceHolder;
	SensorManager sensorManager;
	List<Sensor> localList;
	Camera camera;
	/**
	 * Read from the "wan" preference and defaults to -1. onCreateView passes it to
	 * db.getJobNatureWan, and changejob compares it with 0 to 4 when jobchoice is 0.
	 */
	int Wan;
	/**
	 * Saved facing angle in degrees, read once in onCreateView. The sector tests in onCreateView,
	 * checkandSetButton, changejob, eastHouseDetermine and the analysis dialog all read this
	 * value, not the live heading.
	 */
	float angle;
	ImageView cross,window;
	TextView angle_word,chinese_angle,area,special,txtfate,txtanalysis,tip;
	Button back,analysis,area_analysis,plan,flower_good,flower_bad,health;
	View v;
	/**
	 * Sector 1 to 8 of the live heading, written by onSensorChanged on each event and used as
	 * area_number - 1 to index area_text.
	 */
	int area_number;
	/**
	 * The analysis dialog and onCreateView treat a birthresult of 1, 3, 4 or 9 as the east group
	 * and any other value, including the -1 default, as the west group. gender 0 selects the male
	 * text and the Kun gua for birthresult 5.
	 */
	int birthresult, fullyear, month, day, gender;
	String formatedDate, fate, fatepart, fatetitle, fatepart1, fatepart2, fatepart3, fatepart4, fatepart5, job;
	int jobchoice;
	/**
	 * String resource ids for the four possible total-analysis texts. changejob fills them, and
	 * the analysis dialog shows the one chosen by total_analysis_choice.
	 */
	int total_analysis_one, total_analysis_two, total_analysis_three, total_analysis_four;
	/**
	 * Each of these ids comes from one column of db.getjob in changejob, from column 6 for
	 * owaterleaf_str up to column 44 for oliu_sha_str_eight. The Area Detail dialogs read them as
	 * messages.
	 */
	int owaterleaf_str, omindle_str;
	int ofu_wei_str, ofu_wei_str_en, ofu_wei_str_ws;
	int ojue_ming_str, ojue_ming_str_door, ojue_ming_str_en, ojue_ming_str_ws;
	int owuo_hai_str, owuo_hai_str_door, owuo_hai_str_en, owuo_hai_str_ws;
	int oyan_nian_str, oyan_nian_str_door, oyan_nian_str_en, oyan_nian_str_ws;
	int osheng_qi_str,osheng_qi_str_door_en,osheng_qi_str_door_ws;
	int otian_yi_str,otian_yi_str_en,otian_yi_str_ws;
	int owu_gui_str_one,owu_gui_str_two,owu_gui_str_three,owu_gui_str_four,owu_gui_str_five,owu_gui_str_six,owu_gui_str_seven,owu_gui_str_eight;
	int oliu_sha_str_one,oliu_sha_str_two,oliu_sha_str_three,oliu_sha_str_four,oliu_sha_str_five,oliu_sha_str_six,oliu_sha_str_seven,oliu_sha_str_eight;

	/**
	 * The analysis click handler only ever sets these four flags to true, so once set they stay
	 * set for the fragment's life.
	 */
	Boolean eastlife=false;
	Boolean westlife=false;
	Boolean easthouse=false;
	Boolean westhouse=false;
	/**
	 * Stays the literal text "null" unless birthresult matches one of the cases in onCreateView,
	 * for example with the -1 default.
	 */
	String gua="null";
	/**
	 * Sector 1 to 8 of the saved angle, which onCreateView derives. It picks the row from
	 * db.getDirection, and onSensorChanged compares it with the live sector.
	 */
	int small_id=1;
	ImageView image1,image2,image3,image4,image5;
	/**
	 * Label resource ids for live sectors 1 to 8 from db.getDirection(small_id), stored at index
	 * sector - 1.
	 */
	int[] area_text=new int[8];
	int[] location=new int[8];
	/**
	 * Active tip: 0 none, 1 flower_good, 2 flower_bad, 3 health. The three tip handlers toggle it,
	 * and checkandSetButton reads it on the next sensor event to pick images.
	 */
	int button=0;
	Database db;

	/**
	 * db is created here because onAttach runs before onCreateView, which calls db.getDirection,
	 * db.getJobNatureWan and, through changejob, db.getjob.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The application context is used rather than the activity. If the constructor throws,
			// the trace is printed and db stays null.
			db = new Database(activity.getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Mirrors the last state passed to setWindow; true means the overlay is open.
	 */
	boolean window_state=false;//false->close

	/**
	 * Builds the screen in a fixed order. It reads preferences, derives small_id and the area
	 * labels, finds the views, and resolves gua and job_nature_id. It then loads resource ids
	 * through changejob, wires the buttons, and finally hooks up the camera surface and the
	 * orientation sensor.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in the field v, whose context supplies the package name for every
        // getIdentifier call, including those in changejob.
        v = inflater.inflate(R.layout.camera, container, false);
		// The tab index 6 is also set again in onResume.
		MainActivity.settab(6);

		// Missing ints and the angle default to -1, and jobchoice defaults to 3, so only jobchoice 0
		// switches changejob to the angle-and-Wan totals.
		SharedPreferences prefs = getActivity().getSharedPreferences("analysis_data", Context.MODE_PRIVATE);
		// With the -1 default the sector tests below see -1 < 22.5, so small_id becomes 1 and
		// job_nature_id becomes 12.
		angle = prefs.getFloat("angle", -1);
		Wan = prefs.getInt("wan", -1);
		birthresult = prefs.getInt("birthresults", -1);
		fullyear = prefs.getInt("year", -1);
		month = prefs.getInt("month", -1);
		day = prefs.getInt("day", -1);
		gender = prefs.getInt("gender", -1);
		formatedDate = prefs.getString("formatedDate", "");
		job = prefs.getString("job", "");
		jobchoice = prefs.getInt("jobchoice", 3);

		// map the saved facing angle to one of eight 45-degree sectors
		if(337.5<angle || angle<22.5)
		{
			// Sector 1 wraps around north. It covers angles above 337.5 or below 22.5, so both 350
			// and 10 give 1. An angle exactly on a boundary such as 22.5 or 67.5 passes no test
			// and keeps the initial 1.
			small_id=1;
		}
		if( 22.5<angle && angle<67.5)
		{
			small_id=2;
		}
		// For example, a saved angle of 100 passes only this test, giving small_id 3.
		if( 67.5<angle && angle<112.5)
		{
			small_id=3;
		}
		if( 112.5<angle && angle<157.5)
		{
			small_id=4;
		}
		if( 157.5<angle && angle<202.5)
		{
			small_id=5;
		}
		if( 202.5<angle && angle<247.5)
		{
			small_id=6;
		}
		if( 247.5<angle && angle<292.5)
		{
			small_id=7;
		}
		if( 292.5<angle && angle<337.5)
		{
			small_id=8;
		}

		// The returned array must hold at least eight resource names. Each is turned into a string
		// id, and getIdentifier returns 0 for a name with no matching string resource.
		String result[]=db.getDirection(small_id);
		area_text[0]=getResources().getIdentifier(result[0], "string", v.getContext().getPackageName());
		area_text[1]=getResources().getIdentifier(result[1], "string", v.getContext().getPackageName());
		area_text[2]=getResources().getIdentifier(result[2], "string", v.getContext().getPackageName());
		area_text[3]=getResources().getIdentifier(result[3], "string", v.getContext().getPackageName());
		area_text[4]=getResources().getIdentifier(result[4], "string", v.getContext().getPackageName());
		area_text[5]=getResources().getIdentifier(result[5], "string", v.getContext().getPackageName());
		area_text[6]=getResources().getIdentifier(result[6], "string", v.getContext().getPackageName());
		area_text[7]=getResources().getIdentifier(result[7], "string", v.getContext().getPackageName());

		angle_word = (TextView) v.findViewById(R.id.angle);
		chinese_angle= (TextView) v.findViewById(R.id.Chinese_angle);
		area = (TextView) v.findViewById(R.id.area);
		special = (TextView) v.findViewById(R.id.special);
		tip = (TextView) v.findViewById(R.id.tip_camera);
		back = (Button) v.findViewById(R.id.back_button);
		analysis = (Button) v.findViewById(R.id.analysis);
		area_analysis= (Button) v.findViewById(R.id.area_analysis);
		plan = (Button) v.findViewById(R.id.plan);
		flower_good= (Button) v.findViewById(R.id.flower_good);
		flower_bad= (Button) v.findViewById(R.id.flower_bad);
		health= (Button) v.findViewById(R.id.health);
		window= (ImageView) v.findViewById(R.id.window);
		cross=(ImageView)v.findViewById(R.id.cross);
		// Runs only after the three tip buttons, window and cross have been found, because
		// setWindow changes all five. It starts with the overlay closed and window_state false.
		setWindow(false);
		image1= (ImageView) v.findViewById(R.id.ImageView01);
		image2= (ImageView) v.findViewById(R.id.ImageView02);
		image3= (ImageView) v.findViewById(R.id.ImageView03);
		image4= (ImageView) v.findViewById(R.id.ImageView04);
		image5= (ImageView) v.findViewById(R.id.ImageView05);
	
		  

		// Only 1, 3, 4 and 9 give the east text. For example, 3 yields east_life with gua "Zhen",
		// while 5 yields west_life with "Kun" for gender 0 and "Gen" otherwise.
		if (birthresult == 1 || birthresult == 3 || birthresult == 4 || birthresult == 9) {
			fate = getString(R.string.east_life);
			switch (birthresult) {
				case 1:
					gua = "Kan";
					break;
				case 3:
					gua = "Zhen";
					break;
				case 4:
					gua = "Xun";
					break;
				case 9:
					gua = "Li";
					break;
			}
		} else {
			fate = getString(R.string.west_life);
			switch (birthresult) {
				case 2:
					gua = "Kun";
					break;
				case 5:
					if (gender == 0)
						gua = "Kun";
					else
						gua = "Gen";
					break;
				case 6:
					gua = "Qian";
					break;
				case 7:
					gua = "Dui";
					break;
				case 8:
					gua = "Gen";
					break;
			}
		}
		// Two-digit code: the tens digit is the 45-degree sector as in small_id, and the units
		// digit is the 15-degree third within it. For example, 100 degrees gives 33. An angle
		// exactly on a 7.5-step boundary such as 37.5 leaves the code at 0.
		int job_nature_id=0;
		if(337.5<angle || angle<22.5)
		{
			if(337.5<angle && angle<352.5)
				job_nature_id=11;
			// The middle third of sector 1 wraps through 0, covering above 352.5 or below 7.5, so
			// 355 and 3 both give 12.
			if(352.5<angle || angle<7.5)
				job_nature_id=12;
			if(7.5<angle && angle<22.5)
				job_nature_id=13;
		}
		if( 22.5<angle && angle<67.5)
		{
			if(22.5<angle && angle<37.5)
				job_nature_id=21;
			if(37.5<angle && angle<52.5)
				job_nature_id=22;
			if(52.5<angle && angle<67.5)
				job_nature_id=23;
		}
		if( 67.5<angle && angle<112.5)
		{
			if(67.5<angle && angle<82.5)
				job_nature_id=31;
			if(82.5<angle && angle<97.5)
				job_nature_id=32;
			if(97.5<angle && angle<112.5)
				job_nature_id=33;
		}
		if( 112.5<angle && angle<157.5)
		{
			if(112.5<angle && angle<127.5)
				job_nature_id=41;
			if(127.5<angle && angle<142.5)
				job_nature_id=42;
			if(142.5<angle && angle<157.5)
				job_nature_id=43;
		}
		if( 157.5<angle && angle<202.5)
		{
			if(157.5<angle && angle<172.5)
				job_nature_id=51;
			if(172.5<angle && angle<187.5)
				job_nature_id=52;
			if(187.5<angle && angle<202.5)
				job_nature_id=53;
		}
		if( 202.5<angle && angle<247.5)
		{
			if(202.5<angle && angle<217.5)
				job_nature_id=61;
			if(217.5<angle && angle<232.5)
				job_nature_id=62;
			if(232.5<angle && angle<247.5)
				job_nature_id=63;
		}
		if( 247.5<angle && angle<292.5)
		{
			if(247.5<angle && angle<262.5)
				job_nature_id=71;
			if(262.5<angle && angle<277.5)
				job_nature_id=72;
			if(277.5<angle && angle<292.5)
				job_nature_id=73;
		}
		if( 292.5<angle && angle<337.5)
		{
			if(292.5<angle && angle<307.5)
				job_nature_id=81;
			if(307.5<angle && angle<322.5)
				job_nature_id=82;
			if(322.5<angle && angle<337.5)
				job_nature_id=83;
		}
		// Element 3 of the returned row must be an integer string, because Integer.parseInt throws
		// NumberFormatException otherwise.
		String job_nature[] = db.getJobNatureWan(job_nature_id,Wan);
		// Declared final so the analysis click handler can capture it. A value of 1, 2 or 3 picks
		// total_analysis_one, two or three, and any other value picks total_analysis_four.
		final int total_analysis_choice=Integer.parseInt(job_nature[3]);
		// Has to run before any button can be clicked, since the dialogs and the analysis text
		// read the resource ids it fills.
		changejob(jobchoice);
		back.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View view) {
				// The replace swaps this fragment for a new Analysis in the analysisFragment
				// container. Because no addToBackStack call is made, Back does not return here.
				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				Analysis captureFragment = new Analysis();
				ft.replace(R.id.analysisFragment,captureFragment);
				ft.commit();
			}
		});
		analysis.setText(R.string.TextViewanlaysis);
		area_analysis.setText("Area Detail");
		plan.setText("Setting");
		// Builds the analysis dialog from the fate layout. It combines gender, birth year, gua,
		// life group, the mansion character for the saved angle and the house group, then adds the
		// total-analysis text.
		analysis.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				View view = inflater.inflate(R.layout.fate, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				txtfate = (TextView) view.findViewById(R.id.txtfateresult);
				txtanalysis = (TextView) view.findViewById(R.id.txtanalysis);
				fatetitle = view.getResources().getString(R.string.fatetitle);
				if (gender == 0) {
					fatepart1 = view.getResources().getString(R.string.fateborninmale);
				} else {
					fatepart1 = view.getResources().getString(R.string.fateborninfemale);
				}
				fatepart2 = view.getResources().getString(R.string.fatebelongsto);
				// Uses the same 1, 3, 4, 9 east test as onCreateView, so fatepart3 always agrees
				// with the fate string chosen there.
				if (birthresult == 1 || birthresult == 3 || birthresult == 4 || birthresult == 9) {
					fatepart3 = view.getResources().getString(R.string.fateeastlife);
					eastlife=true;
				} else {
					fatepart3 = view.getResources().getString(R.string.fatewestlife);
					westlife=true;
				}

				// eastHouseDetermine reads the saved angle. For example, 100 degrees lies in
				// sector 3, which returns false and gives the west house text.
				if (eastHouseDetermine()) {
					fatepart4 = view.getResources().getString(R.string.fateeasthouse);
					easthouse = true;
				} else {
					fatepart4 = view.getResources().getString(R.string.fatewesthouse);
					westhouse = true;
				}
				// && binds tighter than ||, so this reads (westlife && westhouse) || (eastlife &&
				// easthouse), meaning the life group matches the house group.
				if (westlife && westhouse ||eastlife && easthouse ) {
					fatepart5 = view.getResources().getString(R.string.fateresultequal);
				} else {
					fatepart5 = view.getResources().getString(R.string.fateresultnonequal);
				}
				// Parts are joined with single spaces except fatepart4 and fatepart5, which are
				// joined directly. EightMansionDetermine receives the saved field angle.
				fatepart=fatepart1 + " " + fullyear + " " + fatepart2 + " " + gua + " " + fatepart3 + " " + EightMansionDetermine(angle) + " " +fatepart4 + fatepart5;
				builder.setView(view);
				// The dialog is shown before the texts are set. This works because txtfate and
				// txtanalysis belong to the view passed to setView, so later setText calls update
				// the visible dialog.
				builder.setTitle(R.string.totalanalysis).setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				}).setIcon(R.drawable.more).show();
				txtfate.setText(fatetitle+"\n"+fatepart);

				// getText needs a valid id, so the chosen total_analysis field must have been
				// filled by changejob for the current angle, Wan and jobchoice.
				if(total_analysis_choice==1){
					txtanalysis.setText(getResources().getText(total_analysis_one));
				}else{
					if(total_analysis_choice==2){
						txtanalysis.setText(getResources().getText(total_analysis_two));
					}else {
						if (total_analysis_choice == 3) {
							txtanalysis.setText(getResources().getText(total_analysis_three));
						} else {
							txtanalysis.setText(getResources().getText(total_analysis_four));
						}
					}
				}
			}
		});
		// Toggles the tip overlay. setWindow already stores the new state in window_state, and the
		// assignment after it writes the same value.
		plan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(window_state)
				{
					setWindow(false);
					window_state=false;
				}
				else{
					setWindow(true);
					window_state=true;
				}
			}
		});
		// Clicking the active tip again clears it back to 0 with an empty tip. Clicking it while
		// another tip is active replaces that tip. Either way the overlay closes, and the images
		// change on the next sensor event.
		flower_good.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(button==1){
					button=0;
					tip.setText("");
				}else{
					button=1;
					tip.setText(R.string.flower_good_text);
				}
				setWindow(false);
			}
		});
		// Same toggle as flower_good but for state 2; its images in checkandSetButton come only
		// from the liu_sha block.
		flower_bad.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(button==2){
					button=0;
					tip.setText("");
					}else
					{
						button=2;
						tip.setText(R.string.flower_bad_text);
					}
				setWindow(false);
			}
		});
		// State 3 for health. In checkandSetButton it sets image2 in the liu_sha block and image1
		// in the wuo_hai block.
		health.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(button==3){
					button=0;
					tip.setText("");
				}else{
					button=3;
					tip.setText(R.string.health_text);
				}
				setWindow(false);
			}
		});
		surfaceView1 = (SurfaceView) v.findViewById(R.id.surfaceView1);
		surfaceHolder = surfaceView1.getHolder();
		// The push-buffer type lets the camera push preview frames straight into this surface.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Registering this fragment makes surfaceCreated open the camera once the surface exists
		// and surfaceDestroyed release it when the surface goes away.
		surfaceHolder.addCallback(this);

		sensorManager = (SensorManager) getActivity()
				.getSystemService(Context.SENSOR_SERVICE);
		// Uses the orientation sensor, whose first value is the azimuth in degrees. Without such a
		// sensor no listener is registered, and the heading, area label and Area Detail button
		// never update.
		localList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
		if (localList.size() > 0) {
			sensorManager.registerListener(mySensorEventListener,
					localList.get(0), SensorManager.SENSOR_DELAY_NORMAL);
		}
        return v;
    }

	/**
	 * Shows or hides the overlay, the cross and the three tip buttons together, and records the
	 * state in window_state. Clickability is switched too, so the hidden buttons cannot take taps.
	 */
	private void setWindow(boolean state)
	{
		window_state=state;
		if(!state)
		{
			flower_good.setClickable(false);
			flower_bad.setClickable(false);
			health.setClickable(false);
			window.setVisibility(View.INVISIBLE);
			flower_good.setVisibility(View.INVISIBLE);
			flower_bad.setVisibility(View.INVISIBLE);
			health.setVisibility(View.INVISIBLE);
			cross.setVisibility(View.INVISIBLE);
		}
		else
		{
			flower_good.setClickable(true);
			flower_bad.setClickable(true);
			health.setClickable(true);
			window.setVisibility(View.VISIBLE);
			flower_good.setVisibility(View.VISIBLE);
			flower_bad.setVisibility(View.VISIBLE);
			health.setVisibility(View.VISIBLE);
			cross.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Called on every sensor event. The live heading picks area_str, but every angle test in this
	 * method reads the saved field angle. Each matching block rebinds area_analysis, so a click
	 * shows the text for the most recent area. area_index is passed in as area_number - 1.
	 */
	public void checkandSetButton(String area_str,int area_index)
	{

		// The wu_gui text depends only on the saved angle's sector, not on button. It starts at
		// owu_gui_str_one, so an angle on a sector boundary also shows the first text.
		if(area_str.equals(getString(R.string.wu_gui)))
		{
			image1.setImageResource(R.drawable.wolo);
			area_analysis.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The sector tests run inside onClick, so the saved angle is read when the
					// button is pressed rather than when the listener is bound.
					int wu_gui_text=owu_gui_str_one;

					if(337.5<angle || angle<22.5)
					{
						wu_gui_text=owu_gui_str_one;
					}
					if( 22.5<angle && angle<67.5)
					{
						wu_gui_text=owu_gui_str_two;
					}
					if( 67.5<angle && angle<112.5)
					{
						wu_gui_text=owu_gui_str_three;
					}
					if( 112.5<angle && angle<157.5)
					{
						wu_gui_text=owu_gui_str_four;
					}
					if( 157.5<angle && angle<202.5)
					{
						wu_gui_text=owu_gui_str_five;
					}
					if( 202.5<angle && angle<247.5)
					{
						wu_gui_text=owu_gui_str_six;
					}
					if( 247.5<angle && angle<292.5)
					{
						wu_gui_text=owu_gui_str_seven;
					}
					if( 292.5<angle && angle<337.5)
					{
						wu_gui_text=owu_gui_str_eight;
					}

					// setMessage receives a resource id here. The same form is used in every
					// dialog below.
					new AlertDialog.Builder(getActivity()).setTitle(
							R.string.wu_gui).setMessage(wu_gui_text).setPositiveButton(
							R.string.str_ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
													int arg1) {
								}
							}).setIcon(android.R.drawable.ic_menu_more)
							.show();
				}
			});
		}
		if(area_str.equals(getString(R.string.liu_sha)))
		{
			// The liu_sha area sets a pink special text. The image depends on both the saved
			// sector and button. Tips 1 and 2 fill image1 and tip 3 fills image2, while button 0
			// leaves the images as clearImage left them.
			special.setText(R.string.liu_sha_pos);
			special.setTextColor(getResources().getColor(R.color.pink));
			// Example: a saved angle of 350 with button 2 shows musicbox in image1 and binds
			// liu_sha text one. The same angle with button 3 shows stone04 in image2 instead.
			if(337.5<angle || angle<22.5)
			{
				if(button==1){
					image1.setImageResource(R.drawable.redpocket);
				}else{
					if(button==2){
						image1.setImageResource(R.drawable.musicbox);
					}else{
						if(button==3){
							image2.setImageResource(R.drawable.stone04);
						}
					}
				}
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The message id is fixed when this listener is created, so a later
						// changejob call would not change it until the next sensor event rebinds
						// the button.
						new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha).setMessage(
								oliu_sha_str_one).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			// Sector 2, 22.5 to 67.5 degrees, binds liu_sha text two.
			if( 22.5<angle && angle<67.5)
			{
				if(button==1){
					image1.setImageResource(R.drawable.fourplants);
				}else {
					if(button==2){
						image1.setImageResource(R.drawable.stone03);
					}else{
						if(button==3){
							image2.setImageResource(R.drawable.stone02);
						}
					}
				}
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha).setMessage(
								oliu_sha_str_two).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			// Sector 3, 67.5 to 112.5 degrees, binds liu_sha text three.
			if( 67.5<angle && angle<112.5)
			{
				if(button==1){
					image1.setImageResource(R.drawable.water);
				}else {
					if (button == 2) {
						image1.setImageResource(R.drawable.redpocket);
					}else{
						if(button==3){
							image2.setImageResource(R.drawable.stone03);
						}
					}
				}
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha).setMessage(
								oliu_sha_str_three).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			// Sector 4, 112.5 to 157.5 degrees, binds liu_sha text four.
			if( 112.5<angle && angle<157.5)
			{
				if(button==1){
					image1.setImageResource(R.drawable.musicbox);
				}else {
					if(button==2){
						image1.setImageResource(R.drawable.fourplants);
					}else {
						if(button==3) {
							image2.setImageResource(R.drawable.stone01);
						}
					}
				}
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha).setMessage(
								oliu_sha_str_four).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			// Sector 5, 157.5 to 202.5 degrees, binds liu_sha text five.
			if( 157.5<angle && angle<202.5)
			{
				if(button==1){
					image1.setImageResource(R.drawable.stone03);
				}else {
					if (button == 2) {
						image1.setImageResource(R.drawable.water);
					}else{
						if(button==3)
							image2.setImageResource(R.drawable.stone04);
					}
				}
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha).setMessage(
								oliu_sha_str_five).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			// Sector 6, 202.5 to 247.5 degrees, binds liu_sha text six.
			if( 202.5<angle && angle<247.5)
			{
				if(button==1){
					image1.setImageResource(R.drawable.water);
				}else {
					if (button == 2) {
						image1.setImageResource(R.drawable.redpocket);
					}else{
						if(button==3){
							image2.setImageResource(R.drawable.stone02);
						}
					}
				}
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha).setMessage(
								oliu_sha_str_six).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			// Sector 7, 247.5 to 292.5 degrees, binds liu_sha text seven.
			if( 247.5<angle && angle<292.5)
			{
				if(button==1){
					image1.setImageResource(R.drawable.redpocket);
				}else {
					if (button == 2) {
						image1.setImageResource(R.drawable.musicbox);
					}else{
						if(button==3){
							image2.setImageResource(R.drawable.stone03);
						}
					}
				}
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha).setMessage(
								oliu_sha_str_seven).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			// Sector 8, 292.5 to 337.5 degrees, binds liu_sha text eight.
			if( 292.5<angle && angle<337.5)
			{
				if(button==1){
					image1.setImageResource(R.drawable.stone01);
				}else {
					if (button == 2) {
						image1.setImageResource(R.drawable.water);
					}else{
						if(button==3){
							image2.setImageResource(R.drawable.stone01);
						}
					}
				}
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.liu_sha).setMessage(
								oliu_sha_str_eight).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
		}

		if(area_str.equals(getString(R.string.tian_yi)))
		{
			// tian_yi shows a yellow special text and sets the plant and money images whatever the
			// tip state is.
			special.setText(R.string.tian_yi_pos);
			special.setTextColor(getResources().getColor(R.color.yellow));

			image1.setImageResource(R.drawable.plant);
			image2.setImageResource(R.drawable.money);
			// Saved sector 3 picks the _ws text and sector 4 the _en text. Every other sector, and
			// any boundary angle, falls to the plain otian_yi_str.
			if(67.5<angle && angle<112.5)
			{
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.tian_yi).setMessage(
								otian_yi_str_ws).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else
			{
				if(112.5<angle && angle<157.5)
				{
					area_analysis.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							new AlertDialog.Builder(getActivity()).setTitle(R.string.tian_yi).setMessage(
									otian_yi_str_en).setPositiveButton(
									R.string.str_ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0,
															int arg1) {
										}
									}).setIcon(android.R.drawable.ic_menu_more)
									.show();
						}
					});
				}
				else
				{
					area_analysis.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							new AlertDialog.Builder(getActivity()).setTitle(R.string.tian_yi).setMessage(
									otian_yi_str).setPositiveButton(
									R.string.str_ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0,
															int arg1) {
										}
									}).setIcon(android.R.drawable.ic_menu_more)
									.show();
						}
					});
				}
			}
		}


		if(area_str.equals(getString(R.string.yan_nian)))
		{
			// Saved sectors 1 and 5 both use the door text, sector 3 the _en text and sector 4 the
			// _ws text. The final else covers sectors 2, 6, 7, 8 and boundary angles.
			if(337.5<angle || angle<22.5)
			{
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian).setMessage(
								oyan_nian_str_door).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else if( 157.5<angle && angle<202.5)
			{
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian).setMessage(
								oyan_nian_str_door).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else if( 67.5<angle && angle<112.5)
			{
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian).setMessage(
								oyan_nian_str_en).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else if(112.5<angle && angle<157.5)
			{
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian).setMessage(
								oyan_nian_str_ws).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else
			{
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.yan_nian).setMessage(
								oyan_nian_str).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
		}


		if(area_str.equals(getString(R.string.wuo_hai)))
		{
			// With the health tip active, wuo_hai puts stone01 in image1. Unlike liu_sha, the
			// other tips add no image here.
			if(button==3){
				image1.setImageResource(R.drawable.stone01);
			}
			// Saved sector 1 gives the _en text, sectors 4 and 8 the door text and sector 7 the
			// _ws text. Any other saved angle gives the plain text.
			if(337.5<angle || angle<22.5) {
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai).setMessage(
								owuo_hai_str_en).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else if(112.5<angle && angle<157.5) {
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai).setMessage(
								owuo_hai_str_door).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else
			{
				if(292.5<angle && angle<337.5) {
					area_analysis.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai).setMessage(
									owuo_hai_str_door).setPositiveButton(
									R.string.str_ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0,
															int arg1) {
										}
									}).setIcon(android.R.drawable.ic_menu_more)
									.show();
						}
					});
				}
				else
				{
					if(247.5<angle && angle<292.5) {
						area_analysis.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai).setMessage(
										owuo_hai_str_ws).setPositiveButton(
										R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface arg0,
																int arg1) {
											}
										}).setIcon(android.R.drawable.ic_menu_more)
										.show();
							}
						});
					}
					else
					{
							area_analysis.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									new AlertDialog.Builder(getActivity()).setTitle(R.string.wuo_hai).setMessage(
											owuo_hai_str).setPositiveButton(
											R.string.str_ok,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface arg0,
																	int arg1) {
												}
											}).setIcon(android.R.drawable.ic_menu_more)
											.show();
								}
							});
					}
				}
			}
		}
		if(area_str.equals(getString(R.string.sheng_qi)))
		{
			// Saved sector 2 gives the door_en text and sector 6 the door_ws text. Everything else
			// gives osheng_qi_str.
			if( 22.5<angle && angle<67.5)
			{
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.sheng_qi).setMessage(
								osheng_qi_str_door_en).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else
			{
				if(202.5<angle && angle<247.5)
				{
					area_analysis.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							new AlertDialog.Builder(getActivity()).setTitle(R.string.sheng_qi).setMessage(
									osheng_qi_str_door_ws).setPositiveButton(
									R.string.str_ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0,
															int arg1) {
										}
									}).setIcon(android.R.drawable.ic_menu_more)
									.show();
						}
					});
				}
				else
				{
					area_analysis.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							new AlertDialog.Builder(getActivity()).setTitle(R.string.sheng_qi).setMessage(
									osheng_qi_str).setPositiveButton(
									R.string.str_ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0,
															int arg1) {
										}
									}).setIcon(android.R.drawable.ic_menu_more)
									.show();
						}
					});
				}
			}
		}
		if(area_str.equals(getString(R.string.jue_ming)))
		{


			// Saved sector 5 gives the _ws text, sectors 7 and 3 the door text and sector 8 the
			// _en text. Sectors 1, 2, 4, 6 and boundary angles get the plain text.
			if( 157.5<angle && angle<202.5) {
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming).setMessage(
								ojue_ming_str_ws).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else if( 247.5<angle && angle<292.5)
			{
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming).setMessage(
								ojue_ming_str_door).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else
			{
				if (67.5 < angle && angle < 112.5) {
					area_analysis.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming).setMessage(
									ojue_ming_str_door).setPositiveButton(
									R.string.str_ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0,
															int arg1) {
										}
									}).setIcon(android.R.drawable.ic_menu_more)
									.show();
						}
					});
				}
				else
				{
					if(292.5<angle && angle<337.5) {
						area_analysis.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming).setMessage(
										ojue_ming_str_en).setPositiveButton(
										R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface arg0,
																int arg1) {
											}
										}).setIcon(android.R.drawable.ic_menu_more)
										.show();
							}
						});
					}
					else
					{
						area_analysis.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								new AlertDialog.Builder(getActivity()).setTitle(R.string.jue_ming).setMessage(
										ojue_ming_str).setPositiveButton(
										R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface arg0,
																int arg1) {
											}
										}).setIcon(android.R.drawable.ic_menu_more)
										.show();
							}
						});
					}
				}
			}
		}
		if(area_str.equals(getString(R.string.fu_wei)))
		{
			// fu_wei sets a green special text and stone in image5. Because onSensorChanged calls
			// this method after placing waterplant in image5, stone replaces it when both apply.
			special.setText(R.string.fu_wei_pos);
			special.setTextColor(getResources().getColor(R.color.green));
			image5.setImageResource(R.drawable.stone);
			// Saved sector 2 gives the _ws text and sector 6 the _en text. Any other saved angle
			// gives the plain ofu_wei_str.
			if( 22.5<angle && angle<67.5)
			{
				area_analysis.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new AlertDialog.Builder(getActivity()).setTitle(R.string.fu_wei).setMessage(ofu_wei_str_ws).setPositiveButton(
								R.string.str_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
														int arg1) {
									}
								}).setIcon(android.R.drawable.ic_menu_more)
								.show();
					}
				});
			}
			else
			{
				if(202.5<angle && angle<247.5)
				{
					area_analysis.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							new AlertDialog.Builder(getActivity()).setTitle(R.string.fu_wei).setMessage(
									ofu_wei_str_en).setPositiveButton(
									R.string.str_ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0,
															int arg1) {
										}
									}).setIcon(android.R.drawable.ic_menu_more)
									.show();
						}
					});
				}
				else
				{
						area_analysis.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								new AlertDialog.Builder(getActivity()).setTitle(R.string.fu_wei).setMessage(
										ofu_wei_str).setPositiveButton(
										R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface arg0,
																int arg1) {
											}
										}).setIcon(android.R.drawable.ic_menu_more)
										.show();
							}
						});
					}
				}
		}
	}
	/**
	 * Loads row job from db.getjob into the resource-id fields. The row needs at least 45 entries,
	 * because indices 6 to 44 feed the area texts and indices 2 to 5 may feed the totals. Unknown
	 * names resolve to id 0.
	 */
	private void changejob(int job)
	{
		String result[] = db.getjob(job);
		owaterleaf_str = getResources().getIdentifier(result[6], "string",
				v.getContext().getPackageName());
		omindle_str = getResources().getIdentifier(result[7], "string",
				v.getContext().getPackageName());
		ofu_wei_str = getResources().getIdentifier(result[8], "string",
				v.getContext().getPackageName());
		ofu_wei_str_en = getResources().getIdentifier(result[9], "string",
				v.getContext().getPackageName());
		ofu_wei_str_ws = getResources().getIdentifier(result[10], "string",
				v.getContext().getPackageName());
		ojue_ming_str = getResources().getIdentifier(result[11], "string",
				v.getContext().getPackageName());
		ojue_ming_str_door = getResources().getIdentifier(result[12], "string",
				v.getContext().getPackageName());
		ojue_ming_str_en = getResources().getIdentifier(result[13], "string",
				v.getContext().getPackageName());
		ojue_ming_str_ws = getResources().getIdentifier(result[14], "string",
				v.getContext().getPackageName());
		owuo_hai_str = getResources().getIdentifier(result[15], "string",
				v.getContext().getPackageName());
		owuo_hai_str_door = getResources().getIdentifier(result[16], "string",
				v.getContext().getPackageName());
		owuo_hai_str_en = getResources().getIdentifier(result[17], "string",
				v.getContext().getPackageName());
		owuo_hai_str_ws = getResources().getIdentifier(result[18], "string",
				v.getContext().getPackageName());
		oyan_nian_str = getResources().getIdentifier(result[19], "string",
				v.getContext().getPackageName());
		oyan_nian_str_door = getResources().getIdentifier(result[20], "string",
				v.getContext().getPackageName());
		oyan_nian_str_en = getResources().getIdentifier(result[21], "string",
				v.getContext().getPackageName());
		oyan_nian_str_ws = getResources().getIdentifier(result[22], "string",
				v.getContext().getPackageName());
		osheng_qi_str = getResources().getIdentifier(result[23], "string",
				v.getContext().getPackageName());
		osheng_qi_str_door_en = getResources().getIdentifier(result[24], "string",
				v.getContext().getPackageName());
		osheng_qi_str_door_ws = getResources().getIdentifier(result[25], "string",
				v.getContext().getPackageName());
		otian_yi_str = getResources().getIdentifier(result[26], "string",
				v.getContext().getPackageName());
		otian_yi_str_en = getResources().getIdentifier(result[27], "string",
				v.getContext().getPackageName());
		otian_yi_str_ws = getResources().getIdentifier(result[28], "string",
				v.getContext().getPackageName());
		owu_gui_str_one = getResources().getIdentifier(result[29], "string",
				v.getContext().getPackageName());
		owu_gui_str_two = getResources().getIdentifier(result[30], "string",
				v.getContext().getPackageName());
		owu_gui_str_three = getResources().getIdentifier(result[31], "string",
				v.getContext().getPackageName());
		owu_gui_str_four = getResources().getIdentifier(result[32], "string",
				v.getContext().getPackageName());
		owu_gui_str_five = getResources().getIdentifier(result[33], "string",
				v.getContext().getPackageName());
		owu_gui_str_six = getResources().getIdentifier(result[34], "string",
				v.getContext().getPackageName());
		owu_gui_str_seven = getResources().getIdentifier(result[35], "string",
				v.getContext().getPackageName());
		owu_gui_str_eight = getResources().getIdentifier(result[36], "string",
				v.getContext().getPackageName());
		oliu_sha_str_one = getResources().getIdentifier(result[37], "string",
				v.getContext().getPackageName());
		oliu_sha_str_two = getResources().getIdentifier(result[38], "string",
				v.getContext().getPackageName());
		oliu_sha_str_three = getResources().getIdentifier(result[39], "string",
				v.getContext().getPackageName());
		oliu_sha_str_four = getResources().getIdentifier(result[40], "string",
				v.getContext().getPackageName());
		oliu_sha_str_five = getResources().getIdentifier(result[41], "string",
				v.getContext().getPackageName());
		oliu_sha_str_six = getResources().getIdentifier(result[42], "string",
				v.getContext().getPackageName());
		oliu_sha_str_seven = getResources().getIdentifier(result[43], "string",
				v.getContext().getPackageName());
		oliu_sha_str_eight = getResources().getIdentifier(result[44], "string",
				v.getContext().getPackageName());

		// The branch tests the field jobchoice rather than the parameter; the only call passes
		// that same field. Any nonzero choice takes the four totals from the row. A choice of 0
		// assigns one total directly from the saved angle's 15-degree sub-sector and Wan.
		if(jobchoice!=0)
		{
			total_analysis_one = getResources().getIdentifier(result[2], "string",
					v.getContext().getPackageName());
			total_analysis_two = getResources().getIdentifier(result[3], "string",
					v.getContext().getPackageName());
			total_analysis_three = getResources().getIdentifier(result[4], "string",
					v.getContext().getPackageName());
			total_analysis_four = getResources().getIdentifier(result[5], "string",
					v.getContext().getPackageName());


		}
		else
		{
		// In the table each sub-sector maps Wan 0 to 4 to one string and one of the four total
		// fields. For example, a saved angle of 345 with Wan 2 sets total_analysis_two to
		// seven_two_three. A Wan outside 0 to 4, such as the -1 default, assigns nothing.
		if(337.5<angle || angle<22.5) {
			if(337.5<angle && angle<352.5) {
				// The tests for Wan 0 and 1 stand alone while 2 to 4 form an else-if chain. Since
				// Wan holds a single value, at most one assignment runs per sub-sector.
				if(Wan==0){
				total_analysis_four = R.string.five_four_three;}
				if(Wan==1){
				total_analysis_three = R.string.six_three_three;}
				if(Wan==2){
				total_analysis_two = R.string.seven_two_three;}
				else
					if(Wan==3){
				total_analysis_three = R.string.eight_three_two;}
				else if(Wan==4){
				total_analysis_two= R.string.nine_two_one;}
			}
			// The middle third of sector 1 wraps through 0, matching job_nature_id 12.
			if(352.5<angle || angle<7.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_two;}
				if(Wan==1){
				total_analysis_two = R.string.six_two_two;}
				if(Wan==2){
				total_analysis_three = R.string.seven_three_two;}
				else if(Wan==3){
				total_analysis_two = R.string.eight_two_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
			if(7.5<angle && angle<22.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_two;}
				if(Wan==1){
				total_analysis_two = R.string.six_two_two;}
				if(Wan==2){
				total_analysis_three = R.string.seven_three_two;}
				else if(Wan==3){
				total_analysis_two = R.string.eight_two_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
		}
		// Sector 2 splits at 37.5 and 52.5. The upper two thirds share the same table.
		if( 22.5<angle && angle<67.5)
		{
			if(22.5<angle && angle<37.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_one; }
				if(Wan==1){
				total_analysis_four = R.string.six_four_one; }
				if(Wan==2){
				total_analysis_two = R.string.seven_two_one;}
				else if(Wan==3){
				total_analysis_one = R.string.eight_one_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
			if(37.5<angle && angle<52.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_four;}
				if(Wan==1){
				total_analysis_one = R.string.six_one_four;}
				if(Wan==2){
				total_analysis_three = R.string.seven_three_four;}
				else if(Wan==3){
				total_analysis_four = R.string.eight_four_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
			if(52.5<angle && angle<67.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_four;}
				if(Wan==1){
				total_analysis_one = R.string.six_one_four;}
				if(Wan==2){
				total_analysis_three = R.string.seven_three_four;}
				else if(Wan==3){
				total_analysis_four = R.string.eight_four_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
		}
		// Sector 3 splits at 82.5 and 97.5. The upper two thirds share the same table.
		if( 67.5<angle && angle<112.5)
		{
			if(67.5<angle && angle<82.5) {
				if(Wan==0){
				total_analysis_four= R.string.five_four_three;}
				if(Wan==1){
				total_analysis_one = R.string.six_one_three;}
				if(Wan==2){
				total_analysis_four = R.string.seven_four_three;}
				else if(Wan==3){
				total_analysis_three = R.string.eight_three_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
			if(82.5<angle && angle<97.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_two;}
				if(Wan==1){
				total_analysis_four = R.string.six_four_two;}
				if(Wan==2){
				total_analysis_one = R.string.seven_one_two;}
				else if(Wan==3){
				total_analysis_two = R.string.eight_two_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
			if(97.5<angle && angle<112.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_two;}
				if(Wan==1){
				total_analysis_four = R.string.six_four_two;}
				if(Wan==2){
				total_analysis_one = R.string.seven_one_two;}
				else if(Wan==3){
				total_analysis_two = R.string.eight_two_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
		}
		// Sector 4 splits at 127.5 and 142.5. The upper two thirds share the same table.
		if( 112.5<angle && angle<157.5)
		{
			if(112.5<angle && angle<127.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_four;}
				if(Wan==1){
				total_analysis_three= R.string.six_three_four;}
				if(Wan==2){
				total_analysis_one = R.string.seven_one_four;}
				else if(Wan==3){
				total_analysis_four = R.string.eight_four_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
			if(127.5<angle && angle<142.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_one;}
				if(Wan==1){
				total_analysis_two = R.string.six_two_one;}
				if(Wan==2){
				total_analysis_four = R.string.seven_four_one;}
				else if(Wan==3){
				total_analysis_one = R.string.eight_one_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
			if(142.5<angle && angle<157.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_one;}
				if(Wan==1){
				total_analysis_two = R.string.six_two_one;}
				if(Wan==2){
				total_analysis_four = R.string.seven_four_one;}
				else if(Wan==3){
				total_analysis_one = R.string.eight_one_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
		}
		// Sector 5 splits at 172.5 and 187.5. The upper two thirds share the same table.
		if( 157.5<angle && angle<202.5)
		{
			if(157.5<angle && angle<172.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_two;}
				if(Wan==1){
				total_analysis_two = R.string.six_two_two;}
				if(Wan==2){
				total_analysis_three = R.string.seven_three_two;}
				else if(Wan==3){
				total_analysis_two= R.string.eight_two_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
			if(172.5<angle && angle<187.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_three;}
				if(Wan==1){
				total_analysis_three = R.string.six_three_three;}
				if(Wan==2){
				total_analysis_two = R.string.seven_two_three;}
				else if(Wan==3){
				total_analysis_three = R.string.eight_three_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
			if(187.5<angle && angle<202.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_three;}
				if(Wan==1){
				total_analysis_three = R.string.six_three_three;}
				if(Wan==2){
				total_analysis_two = R.string.seven_two_three;}
				else if(Wan==3){
				total_analysis_three = R.string.eight_three_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
		}
		// Sector 6 splits at 217.5 and 232.5. The upper two thirds share the same table.
		if( 202.5<angle && angle<247.5)
		{
			if(202.5<angle && angle<217.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_one;}
				if(Wan==1){
				total_analysis_four = R.string.six_four_one;}
				if(Wan==2){
				total_analysis_three = R.string.seven_three_one;}
				else if(Wan==3){
				total_analysis_one = R.string.eight_one_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
			if(217.5<angle && angle<232.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_four;}
				if(Wan==1){
				total_analysis_one = R.string.six_one_four;}
				if(Wan==2){
				total_analysis_two = R.string.seven_two_four;}
				else if(Wan==3){
				total_analysis_four = R.string.eight_four_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
			if(232.5<angle && angle<247.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_four;}
				if(Wan==1){
				total_analysis_one = R.string.six_one_four;}
				if(Wan==2){
				total_analysis_two = R.string.seven_two_four;}
				else if(Wan==3){
				total_analysis_four = R.string.eight_four_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
		}
		// Sector 7 splits at 262.5 and 277.5. The upper two thirds share the same table.
		if( 247.5<angle && angle<292.5)
		{
			if(247.5<angle && angle<262.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_two;}
				if(Wan==1){
				total_analysis_one = R.string.six_one_two;}
				if(Wan==2){
				total_analysis_four = R.string.seven_four_two;}
				else if(Wan==3){
				total_analysis_two = R.string.eight_two_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
			if(262.5<angle && angle<277.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_three;}
				if(Wan==1){
				total_analysis_four = R.string.six_four_three;}
				if(Wan==2){
				total_analysis_one = R.string.seven_one_three;}
				else if(Wan==3){
				total_analysis_three = R.string.eight_three_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
			if(277.5<angle && angle<292.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_three;}
				if(Wan==1){
				total_analysis_four = R.string.six_four_three;}
				if(Wan==2){
				total_analysis_one = R.string.seven_one_three;}
				else if(Wan==3){
				total_analysis_three = R.string.eight_three_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
		}
		// Sector 8 splits at 307.5 and 322.5. The upper two thirds share the same table.
		if( 292.5<angle && angle<337.5)
		{
			if(292.5<angle && angle<307.5) {
				if(Wan==0){
				total_analysis_one = R.string.five_one_four;}
				if(Wan==1){
				total_analysis_two = R.string.six_two_four;}
				if(Wan==2){
				total_analysis_one = R.string.seven_one_four;}
				else if(Wan==3){
				total_analysis_four = R.string.eight_four_two;}
				else if(Wan==4){
				total_analysis_two = R.string.nine_two_one;}
			}
			if(307.5<angle && angle<322.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_one;}
				if(Wan==1){
				total_analysis_three = R.string.six_three_one;}
				if(Wan==2){
				total_analysis_four = R.string.seven_four_one;}
				else if(Wan==3){
				total_analysis_one = R.string.eight_one_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
			if(322.5<angle && angle<337.5) {
				if(Wan==0){
				total_analysis_four = R.string.five_four_one;}
				if(Wan==1){
				total_analysis_three = R.string.six_three_one;}
				if(Wan==2){
				total_analysis_four = R.string.seven_four_one;}
				else if(Wan==3){
				total_analysis_one = R.string.eight_one_three;}
				else if(Wan==4){
				total_analysis_three = R.string.nine_three_one;}
			}
		}
	}}


	/**
	 * Returns true for saved sectors 1, 5, 7 and 8 and false for 2, 3, 4 and 6. An angle exactly
	 * on a sector boundary matches no test and keeps the initial true.
	 */
	public Boolean eastHouseDetermine() {
		Boolean eastone = true;
		if(337.5<angle || angle<22.5) {
			eastone = true;
		}
		if( 22.5<angle && angle<67.5) {
			eastone = false;
		}
		if( 67.5<angle && angle<112.5) {
			eastone = false;
		}
		if( 112.5<angle && angle<157.5) {
			eastone = false;
		}
		if( 157.5<angle && angle<202.5) {
			eastone = true;
		}
		if( 202.5<angle && angle<247.5) {
			eastone = false;
		}
		if( 247.5<angle && angle<292.5) {
			eastone = true;
		}
		if( 292.5<angle && angle<337.5) {
			eastone = true;
		}
		return eastone;
	}
	/**
	 * Returns a one-character label for the sector of the given angle. Sector 1 and any boundary
	 * angle keep the initial value. The parameter shadows the field, and the only call passes the
	 * saved angle.
	 */
	public String EightMansionDetermine(float angle){
		String house="離";
		if(337.5<angle || angle<22.5) {
			house = "離";
		}
		if( 22.5<angle && angle<67.5) {
			house = "坤";
		}
		if( 67.5<angle && angle<112.5) {
			house = "兌";
		}
		if( 112.5<angle && angle<157.5) {
			house = "乾";
		}
		if( 157.5<angle && angle<202.5) {
			house = "坎";
		}
		if( 202.5<angle && angle<247.5) {
			house = "艮";
		}
		if( 247.5<angle && angle<292.5) {
			house = "震";
		}
		if( 292.5<angle && angle<337.5) {
			house = "巽";
		}
		return house;
	}

	/**
	 * Runs at the start of every sensor event, so images and the special text show only what the
	 * current event sets. The tip text is left alone.
	 */
	private void clearImage() {
		special.setText("");
		image1.setImageDrawable(null);
		image2.setImageDrawable(null);
		image3.setImageDrawable(null);
		image4.setImageDrawable(null);
		image5.setImageDrawable(null);
	}
	/**
	 * Drives the live part of the screen. Each event updates the heading text and direction text,
	 * then the area label, then the images and the Area Detail binding via checkandSetButton.
	 */
	private SensorEventListener mySensorEventListener = new SensorEventListener() {
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
		@Override
		public void onSensorChanged(SensorEvent sensorEvent) {
			// For the orientation sensor, values[0] is the azimuth in degrees, 0 to 360.
			float heading = sensorEvent.values[0];
			// One decimal place, so an azimuth of 87.04 is shown as "87.0".
			DecimalFormat nf = new DecimalFormat("0.0");
			String heading_text = nf.format(heading);
			// Clearing first matters because the waterplant image and checkandSetButton may then
			// place new images for this event.
			clearImage();
			angle_word.setText(heading_text);
			chinese_angle.setText(DegreeToDirectionText(heading));
			// Sector numbering matches small_id. A heading exactly on a boundary matches no test
			// and area_number keeps its value from the previous event.
			if(337.5<heading || heading<22.5)
			{
				area_number=1;
			}
			if( 22.5<heading && heading<67.5)
			{
				area_number=2;
			}
			if( 67.5<heading && heading<112.5)
			{
				area_number=3;
			}
			if( 112.5<heading && heading<157.5)
			{
				area_number=4;
			}
			if( 157.5<heading && heading<202.5)
			{
				area_number=5;
			}
			if( 202.5<heading && heading<247.5)
			{
				area_number=6;
			}
			if( 247.5<heading && heading<292.5)
			{
				area_number=7;
			}
			if( 292.5<heading && heading<337.5)
			{
				area_number=8;
			}
			// Marks the view where the live sector equals the saved sector. For example, a saved
			// 100 and a live 95 both give sector 3.
			if(area_number==small_id)
			{
				image5.setImageResource(R.drawable.waterplant);
			}

			// area_number 1 to 8 indexes area_text 0 to 7.
			area.setText(area_text[area_number - 1]);
			// The label text is what checkandSetButton compares against each area name, so the db
			// row for small_id decides which area block runs.
			checkandSetButton(getString(area_text[area_number - 1]), area_number - 1);
		}
	};
	/**
	 * Uses the same 24 sub-sectors as job_nature_id on the live heading. For example, 90 falls in
	 * the middle third of sector 3. A heading exactly on a 7.5-step boundary matches nothing and
	 * falls through to the accuracy string.
	 */
	public String DegreeToDirectionText(double degree) {
		if(337.5<degree || degree<22.5) {
			if(337.5<degree && degree<352.5) {
				return getResources().getString(R.string.sitSfaceNoneup);
			}
			if(352.5<degree || degree<7.5) {
				return getResources().getString(R.string.sitSfaceNtwoup);
			}
			if(7.5<degree && degree<22.5) {
				return getResources().getString(R.string.sitSfaceNthreeup);
			}
		}
		if( 22.5<degree && degree<67.5) {
			if(22.5<degree && degree<37.5) {
				return getResources().getString(R.string.sitWSfaceENoneup);
			}
			if(37.5<degree && degree<52.5) {
				return getResources().getString(R.string.sitWSfaceENtwoup);
			}
			if(52.5<degree && degree<67.5) {
				return getResources().getString(R.string.sitWSfaceENthreeup);
			}
		}
		if( 67.5<degree && degree<112.5) {
			if(67.5<degree && degree<82.5) {
				return getResources().getString(R.string.sitWfaceEoneup);
			}
			if(82.5<degree && degree<97.5) {
				return getResources().getString(R.string.sitWfaceEtwoup);
			}
			if(97.5<degree && degree<112.5) {
				return getResources().getString(R.string.sitWfaceEthreeup);
			}
		}
		if( 112.5<degree && degree<157.5) {
			if(112.5<degree && degree<127.5) {
				return getResources().getString(R.string.sitWNfaceESoneup);
			}
			if(127.5<degree && degree<142.5) {
				return getResources().getString(R.string.sitWNfaceEStwoup);
			}
			if(142.5<degree && degree<157.5) {
				return getResources().getString(R.string.sitWNfaceESthreeup);
			}
		}
		if( 157.5<degree && degree<202.5) {
			if(157.5<degree && degree<172.5) {
				return getResources().getString(R.string.sitNfaceSoneup);
			}
			if(172.5<degree && degree<187.5) {
				return getResources().getString(R.string.sitNfaceStwoup);
			}
			if(187.5<degree && degree<202.5) {
				return getResources().getString(R.string.sitNfaceSthreeup);
			}
		}
		if( 202.5<degree && degree<247.5) {
			if(202.5<degree && degree<217.5) {
				return getResources().getString(R.string.sitENfaceWSoneup);
			}
			if(217.5<degree && degree<232.5) {
				return getResources().getString(R.string.sitENfaceWStwoup);
			}
			if(232.5<degree && degree<247.5) {
				return getResources().getString(R.string.sitENfaceWSthreeup);
			}
		}
		if( 247.5<degree && degree<292.5) {
			if(247.5<degree && degree<262.5) {
				return getResources().getString(R.string.sitEfaceWoneup);
			}
			if(262.5<degree && degree<277.5) {
				return getResources().getString(R.string.sitEfaceWtwoup);
			}
			if(277.5<degree && degree<292.5) {
				return getResources().getString(R.string.sitEfaceWthreeup);
			}
		}
		if( 292.5<degree && degree<337.5) {
			if(292.5<degree && degree<307.5) {
				return getResources().getString(R.string.sitESfaceWNoneup);
			}
			if(307.5<degree && degree<322.5) {
				return getResources().getString(R.string.sitESfaceWNtwoup);
			}
			if(322.5<degree && degree<337.5) {
				return getResources().getString(R.string.sitESfaceWNthreeup);
			}
		}
		return getResources().getString(R.string.accuracy);
	}
	/**
	 * Re-registers the sensor listener that onPause removed and sets the tab index 6 again.
	 */
	@Override
	public void onResume() {
		if (localList.size() > 0) {
			sensorManager.registerListener(mySensorEventListener, localList.get(0), SensorManager.SENSOR_DELAY_NORMAL);
		}
		MainActivity.settab(6);
		super.onResume();
	}
	/**
	 * Removing the listener stops sensor updates, and the view changes they trigger, while the
	 * fragment is paused.
	 */
	@Override
	public void onPause() {
		sensorManager.unregisterListener(mySensorEventListener);
		super.onPause();
	}

	/**
	 * Camera.open() with no argument opens the first back-facing camera. The 90-degree display
	 * rotation shows the preview upright in portrait.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		camera = Camera.open();
		try {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPictureFormat(ImageFormat.JPEG);
			camera.setParameters(parameters);
			camera.setPreviewDisplay(arg0);
			camera.setDisplayOrientation(90);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		System.out.println("surfaceDestroyed");
		// The preview is stopped before release, and release frees the camera so it can be opened
		// again when the surface is recreated.
		camera.stopPreview();
		camera.release();
	}
}
