/*
 * Checks SMS announcing end to end, with a CallDetectService created under Robolectric and SMS
 * broadcasts sent by Device. With sms_name_status on, the sender is spoken by contact name, or by
 * number when no contact matches. With read_sms_status also on, the text follows. With both off,
 * nothing is spoken.
 */
package net.norvetra.call.doumms.arabic.backko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import phone.ContactsStandIn;
import phone.Device;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

	SharedPreferences preferences;

	@Before
	public void installContacts() {
		ContactsStandIn.install("Alice:+15551234");
		preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void speaksTheSenderAndOnlyWhenAskedTheText() throws Exception {
		preferences.edit().putBoolean("sms_name_status", true).commit();
		Robolectric.buildService(CallDetectService.class).create();
		Device.sms("+15551234", "hello there");
		// The expected strings keep the double space that the announcement puts after From.
		assertEquals(Arrays.asList("New Message Received From  Alice"), Device.spoken());

		// This flag is turned on after create and is still obeyed, so it is read for each message;
		// the spoken list also keeps the first message.
		preferences.edit().putBoolean("read_sms_status", true).commit();
		Device.sms("+15551234", "hello there");
		assertEquals(Arrays.asList("New Message Received From  Alice", "New Message Received From  Alice",
				"Message say  hello there"), Device.spoken());
	}

	@Test
	public void readsATextInPartsWholeAndNamesAnUnknownSenderByNumber() throws Exception {
		preferences.edit().putBoolean("sms_name_status", true).putBoolean("read_sms_status", true).commit();
		Robolectric.buildService(CallDetectService.class).create();
		// Two parts of one concatenated SMS must come out as one text.
		Device.sms("+15550000", "see you at ei", "ght");
		assertEquals(Arrays.asList("New Message Received From  +15550000", "Message say  see you at eight"),
				Device.spoken());
	}

	@Test
	public void staysSilentWhenSmsAnnouncingIsOff() throws Exception {
		Robolectric.buildService(CallDetectService.class).create();
		Device.sms("+15551234", "hello there");
		assertTrue(Device.spoken().isEmpty());
	}
}
