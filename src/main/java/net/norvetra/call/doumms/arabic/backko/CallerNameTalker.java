/*
 * Shows and edits the settings that caller and SMS announcing read from the default shared
 * preferences: three switches, each a TextView that flips one boolean key, and two dialogs that
 * store the texts under BeforeMessage and AfterMessage. Only the caller switch does more than
 * store. Turning it on starts CallDetectService and turning it off stops it, so the stored flag
 * and the running service change together. On each click, a switch reads its state from
 * preferences rather than from the button, so the screen follows the stored value.
 */
package net.norvetra.call.doumms.arabic.backko;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Settings screen: the ON/OFF switches for caller, SMS sender and SMS text announcing, and the
 * texts spoken before and after the caller's name.
 */
public class CallerNameTalker extends Activity {

	TextView btnDetectOnOff, btnSmsNameOnOff, btnReadSmsOnOff;
	View layBeforeMessage, layAfterMessage;

	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Holo light theme is set only above API 11, and it must come before setContentView so
		// that the layout is inflated with it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo_Light);
		}

		setContentView(R.layout.activity_caller_name);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		btnDetectOnOff = (TextView) findViewById(R.id.btnDetectOnOff);
		btnSmsNameOnOff = (TextView) findViewById(R.id.btnSmsNameOnOff);
		btnReadSmsOnOff = (TextView) findViewById(R.id.btnReadSmsOnOff);
		layBeforeMessage = findViewById(R.id.layBeforeMessage);
		layAfterMessage = findViewById(R.id.layAfterMessage);

		// Missing keys count as off, so on first launch all three switches show OFF.
		showStatus(btnDetectOnOff, preferences.getBoolean("called_name_status", false));
		showStatus(btnSmsNameOnOff, preferences.getBoolean("sms_name_status", false));
		showStatus(btnReadSmsOnOff, preferences.getBoolean("read_sms_status", false));

		btnDetectOnOff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CallerNameTalker.this, CallDetectService.class);
				// switchOver returns the new state: true starts the service and false stops it.
				// For example, a stored false becomes true and the service starts.
				if (switchOver(btnDetectOnOff, "called_name_status")) {
					startService(intent);
				} else {
					stopService(intent);
				}
			}
		});

		btnSmsNameOnOff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchOver(btnSmsNameOnOff, "sms_name_status");
			}
		});

		btnReadSmsOnOff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchOver(btnReadSmsOnOff, "read_sms_status");
			}
		});

		layBeforeMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMessageDialog("Text before the name", "BeforeMessage");
			}
		});

		layAfterMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMessageDialog("Text after the name", "AfterMessage");
			}
		});
	}

	private void showStatus(TextView button, boolean status) {
		if (status) {
			button.setText("ON");
			button.setBackgroundResource(R.drawable.on_button);
		} else {
			button.setText("OFF");
			button.setBackgroundResource(R.drawable.off_button);
		}
	}

	// Stores the opposite of the switch's preference, shows it and returns it.
	private boolean switchOver(TextView button, String key) {
		// A key that was never written reads as false, so the first click stores true.
		boolean status = !preferences.getBoolean(key, false);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean(key, status);
		// commit writes synchronously before returning, unlike apply.
		edit.commit();
		showStatus(button, status);
		return status;
	}

	// Edits the text stored under key; OK stores it, Cancel closes without storing.
	private void showMessageDialog(String header, final String key) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_enter_message);

		((TextView) dialog.findViewById(R.id.txtHeader)).setText(header);
		final EditText txtMessage = (EditText) dialog.findViewById(R.id.txtMessage);
		// The field starts with the stored text, or is empty if none was ever stored.
		txtMessage.setText(preferences.getString(key, ""));

		dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor edit = preferences.edit();
				// The text is stored as typed, an empty one included; nothing is trimmed.
				edit.putString(key, txtMessage.getText().toString());
				edit.commit();
				dialog.dismiss();
			}
		});

		dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
}
