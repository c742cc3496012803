/*
 * Shows whether caller-name announcing is on, using the "called_name_status" preference, and lets
 * the status view toggle it. Each tap saves the new value, updates the label and background, and
 * starts or stops CallDetectService, while the settings view opens CallerNameTalker. onResume
 * reads the preference again, so the display matches the stored value whenever the screen returns.
 */
package net.norvetra.call.doumms.arabic.backko;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class MainActivity extends Activity {

	TextView txtLogo, txtInfo;
	TextView txtStatus, btnSettings;

	boolean callerNameStatus;
	
	SharedPreferences preferences;

	Typeface typefaceBold, typefaceRegular;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, after which window features can no longer be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Only platforms newer than Honeycomb get Holo Light; older ones keep the default theme.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo_Light);
		}
		
		setContentView(R.layout.activity_splash);

		typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeue-Bold.ttf");
		typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeue.ttf");
		  
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		callerNameStatus = getCallerNameStatus();

		txtStatus = (TextView) findViewById(R.id.txtStatus);
		txtLogo = (TextView) findViewById(R.id.txtLogo);
		txtInfo = (TextView)findViewById(R.id.txtInfo);
		
		txtLogo.setTypeface(typefaceBold);
		txtInfo.setTypeface(typefaceBold);
		
		btnSettings = (TextView) findViewById(R.id.btnSettings);

		// validate caller name status
		if (callerNameStatus) {
			txtStatus.setText("ON");
			txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_on);
		} else {
			txtStatus.setText("OFF");
			txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_off);
		}

		

		txtStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One intent serves both branches, since the target class alone identifies the
				// service to start or stop.
				Intent intent = new Intent(MainActivity.this,
						CallDetectService.class);
				
				if (callerNameStatus) {
					callerNameStatus = false;
					// Saved before the service is stopped, so the preference already reads off
					// when the service goes away.
					saveBoolean("called_name_status", callerNameStatus);
					
					txtStatus.setText("OFF");
					txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_off);
					
					stopService(intent);
				} else {
					callerNameStatus = true;
					saveBoolean("called_name_status", callerNameStatus);
					
					txtStatus.setText("ON");
					txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_on);
					
					startService(intent);
				}
			}
		});

		btnSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(MainActivity.this,
						CallerNameTalker.class);
				startActivity(intent);
			}
		});
	}

	private boolean getCallerNameStatus() {
		return preferences.getBoolean("called_name_status", false);
	}

	private void saveBoolean(String key, boolean value) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean(key, value);
		// commit() writes the change to storage before returning.
		edit.commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Also runs right after onCreate on first display, so the status is drawn twice then;
		// later it picks up any change stored while the screen was hidden.
		callerNameStatus = getCallerNameStatus();

		// validate caller name status
		if (callerNameStatus) {
			txtStatus.setText("ON");
			txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_on);
		} else {
			txtStatus.setText("OFF");
			txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_off);
		}
	}
		
}
