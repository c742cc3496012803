/*
 * Drives the settings screen with Robolectric and checks what it stores: each of the two SMS
 * switches flips only its own key, and the message dialogs keep a text only on OK. An AfterMessage
 * is stored before the activity opens so the test can check that the dialog shows it.
 */
package net.norvetra.call.doumms.arabic.backko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallerNameTalkerTest {

	CallerNameTalker activity;
	SharedPreferences preferences;

	@Before
	public void open() {
		preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Stored before setup so that the After dialog opens with this text and Cancel can be
		// shown to keep it.
		preferences.edit().putString("AfterMessage", "is calling").commit();
		activity = Robolectric.setupActivity(CallerNameTalker.class);
	}

	@Test
	public void smsSwitchesToggleTheirOwnPreferences() {
		TextView sms = activity.findViewById(R.id.btnSmsNameOnOff);
		TextView read = activity.findViewById(R.id.btnReadSmsOnOff);
		sms.performClick();
		assertEquals("ON", sms.getText().toString());
		assertTrue(preferences.getBoolean("sms_name_status", false));
		assertFalse(preferences.getBoolean("read_sms_status", false));

		// Read goes from OFF to ON while sms goes from ON to OFF, which proves each click touches
		// only its own key.
		read.performClick();
		sms.performClick();
		assertEquals("OFF", sms.getText().toString());
		assertEquals("ON", read.getText().toString());
		assertFalse(preferences.getBoolean("sms_name_status", true));
		assertTrue(preferences.getBoolean("read_sms_status", false));
	}

	@Test
	public void messageDialogStoresOnOkAndNothingOnCancel() {
		activity.findViewById(R.id.layBeforeMessage).performClick();
		// getLatestDialog returns the dialog that the click just showed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.txtMessage)).setText("Call from");
		dialog.findViewById(R.id.btnOk).performClick();
		assertFalse(dialog.isShowing());
		// OK stores the typed text under BeforeMessage, which had no value before.
		assertEquals("Call from", preferences.getString("BeforeMessage", null));

		activity.findViewById(R.id.layAfterMessage).performClick();
		dialog = ShadowDialog.getLatestDialog();
		TextView message = dialog.findViewById(R.id.txtMessage);
		assertEquals("is calling", message.getText().toString());
		message.setText("now");
		dialog.findViewById(R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
		// The typed "now" was dropped by Cancel.
		assertEquals("is calling", preferences.getString("AfterMessage", null));
	}
}
