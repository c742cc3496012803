/*
 * Checks with Robolectric that creating CallDetectService registers its CallHelper's receivers,
 * and that destroying it unregisters them and shuts the speech engine down. The SMS receiver joins
 * only when sms_name_status is already true at create.
 */
package net.norvetra.call.doumms.arabic.backko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;

import net.norvetra.call.doumms.arabic.SMSReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;

import phone.Device;

@RunWith(RobolectricTestRunner.class)
public class CallDetectServiceTest {

	@Test
	public void startsItsCallHelperAndStopsItWhenDestroyed() {
		ServiceController<CallDetectService> service = Robolectric.buildService(CallDetectService.class).create();
		// With default preferences, only the outgoing-call receiver is registered.
		assertEquals(Arrays.asList(CallHelper.OutgoingReceiver.class), Device.receivers());

		service.destroy();
		assertTrue(Device.receivers().isEmpty());
		// The static speech engine must be shut down as well.
		assertTrue(shadowOf(CallHelper.tts).isShutdown());
	}

	@Test
	public void registersTheSmsReceiverOnlyWhileSmsAnnouncingIsOn() {
		Application app = RuntimeEnvironment.getApplication();
		// The flag is committed before create, since the receivers are registered when the service
		// starts.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sms_name_status", true).commit();
		ServiceController<CallDetectService> service = Robolectric.buildService(CallDetectService.class).create();
		assertEquals(Arrays.asList(CallHelper.OutgoingReceiver.class, SMSReceiver.class), Device.receivers());

		service.destroy();
		assertTrue(Device.receivers().isEmpty());
	}
}
