package net.norvetra.call.doumms.arabic.backko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import phone.ContactsStandIn;
import phone.Device;

/**
 * A ring leaves its speaking and flashing threads running until the call ends, so the tests
 * without a ring run first and the others look for their own words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.HeldCamera.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class IncomingCallTest {

	CallHelper callHelper;

	@Before
	public void startService() {
		ContactsStandIn.install("Alice:+15551234");
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("BeforeMessage", "Call from").commit();
		callHelper = Robolectric.buildService(CallDetectService.class).create().get().callHelper;
	}

	// Ends the call and waits up to 1 s for each of the ring's threads to end.
	void hangupAndJoin(Thread... threads) throws InterruptedException {
		Device.hangup();
		for (Thread thread : threads) {
			thread.join(1000);
			assertFalse(thread.isAlive());
		}
	}

	// Waits until the name thread has said spoken and the torch thread has logged a toggle.
	static void waitFor(String spoken) throws InterruptedException {
		for (int i = 0; i < 40 && !(Device.spoken().contains(spoken) && ShadowLog.getLogsForTag("info").size() > 0); i++) {
			Thread.sleep(50);
		}
		assertTrue(Device.spoken() + " lacks " + spoken, Device.spoken().contains(spoken));
	}

	@Test
	public void a_withoutCameraARingIsIgnored() throws Exception {
		Device.camera(false);
		Device.ring("+15551234");
		Thread.sleep(300);
		assertTrue(Device.spoken().isEmpty());
		assertTrue(ShadowLog.getLogsForTag("info").isEmpty());
		assertEquals("Device has no camera!", ShadowLog.getLogsForTag("err").get(0).msg);
	}

	@Test
	public void b_ringWhileAnotherAppHoldsTheCameraOnlySpeaks() throws Exception {
		Device.camera(true);
		Device.cameraHeldByAnotherApp();
		Device.ring("+15551234");
		waitFor("Call from Alice ");
		assertTrue(ShadowLog.getLogsForTag("info").isEmpty());
		hangupAndJoin(callHelper.myThread);
	}

	@Test
	public void c_ringSpeaksTheContactAndFlashesUntilHangup() throws Exception {
		Device.camera(true);
		Device.ring("+15551234");
		waitFor("Call from Alice ");
		assertEquals("torch is turn on!", ShadowLog.getLogsForTag("info").get(0).msg);
		hangupAndJoin(callHelper.myThread, callHelper.myThreadLight);
		assertFalse(Infos.isLightOn);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void d_ringFromANumberThatIsNoContactSpeaksNoNumber() throws Exception {
		Device.camera(true);
		Device.ring("+15550000");
		waitFor("Call from NO NUMBER ");
	}
}
