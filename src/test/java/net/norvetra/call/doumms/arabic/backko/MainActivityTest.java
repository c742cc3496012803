/*
 * Checks how MainActivity is tied to the caller announcing setting. Its status text flips
 * called_name_status and starts or stops CallDetectService, as the settings switch does. After the
 * settings screen changes the flag, returning to MainActivity shows the new state. Service starts
 * and stops are read from Robolectric's queue of intents, which records them without creating the
 * service.
 */
package net.norvetra.call.doumms.arabic.backko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void statusSwitchStoresTheStateAndStartsThenStopsTheService() {
		Application app = RuntimeEnvironment.getApplication();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		TextView status = activity.findViewById(R.id.txtStatus);
		// With nothing stored, the status starts OFF.
		assertEquals("OFF", status.getText().toString());

		status.performClick();
		assertEquals("ON", status.getText().toString());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("called_name_status", false));
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(CallDetectService.class.getName(), started.getComponent().getClassName());

		status.performClick();
		assertEquals("OFF", status.getText().toString());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("called_name_status", true));
		assertEquals(CallDetectService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void settingsButtonOpensTheSettingsScreenAndResumeShowsAStateChangedThere() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.btnSettings).performClick();
		Intent next = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(CallerNameTalker.class.getName(), next.getComponent().getClassName());

		// Pausing and stopping main first mirrors a real move to the settings screen, so the later
		// restart and resume run its resume code.
		main.pause().stop();
		CallerNameTalker settings = Robolectric.buildActivity(CallerNameTalker.class, next).setup().get();
		settings.findViewById(R.id.btnDetectOnOff).performClick();
		assertEquals(CallDetectService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		// This ON can only come from a reread on resume, since main was created while the flag was
		// false.
		main.restart().resume();
		assertEquals("ON", ((TextView) main.get().findViewById(R.id.txtStatus)).getText().toString());
	}
}
