/*
 * Replays launcher, tap, SMS, ring and hangup steps from system properties, and after each prints
 * the screen, preferences, receivers, speech, app logs and torch.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.norvetra.call.doumms.arabic.backko.CallDetectService;
import net.norvetra.call.doumms.arabic.backko.CallHelper;
import net.norvetra.call.doumms.arabic.backko.Infos;
import net.norvetra.call.doumms.arabic.backko.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Stand-in for the phone: starts the app's MainActivity as the launcher would, then plays the
 * steps that system properties give and prints after each what a person would see and hear.
 * taps=a,b,name=text (R.id names; "back" presses back), contacts=Name:number;..., camera=false,
 * sms=NUMBER:text, ring=NUMBER, hangup=true. Run: mvn -q test -Dtest=Phone -D...
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

	static final List<String> APP_LOG_TAGS = Arrays.asList("err", "info", "SMSDetail", "TextToSpeechActivity");

	final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
	ServiceController<CallDetectService> service;
	TextToSpeech spokenBy;
	int spokenShown;
	int logsShown;

	@Test
	public void run() throws Exception {
		ContactsStandIn.install(System.getProperty("contacts", ""));
		Device.camera(!"false".equals(System.getProperty("camera")));
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		screens.push(Robolectric.buildActivity(MainActivity.class, launcher).setup());
		show("launch");
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (!tap.isEmpty()) {
				tap(tap);
				show("tap " + tap);
			}
		}
		String sms = System.getProperty("sms");
		if (sms != null) {
			int colon = sms.indexOf(':');
			Device.sms(sms.substring(0, colon), sms.substring(colon + 1));
			show("sms " + sms);
		}
		String ring = System.getProperty("ring");
		if (ring != null) {
			Device.ring(ring);
			Thread.sleep(1200); // the torch toggles every 500 ms
			show("ring " + ring);
		}
		if (Boolean.getBoolean("hangup")) {
			Device.hangup();
			Thread.sleep(200); // the ring's threads end
			show("hangup");
		}
	}

	void tap(String step) throws Exception {
		Activity front = screens.peek().get();
		if (step.equals("back")) {
			front.onBackPressed();
			if (front.isFinishing() && screens.size() > 1) {
				screens.pop().pause().stop().destroy();
				screens.peek().restart().resume();
			}
			return;
		}
		String[] parts = step.split("=", 2);
		int id = front.getResources().getIdentifier(parts[0], "id", front.getPackageName());
		// A tap goes to the latest dialog while it shows, otherwise to the front activity, rather
		// than to whatever view is on top as on a phone.
		View view = dialog() != null ? dialog().findViewById(id) : front.findViewById(id);
		if (view == null) {
			throw new IllegalArgumentException("no view " + parts[0] + " in front");
		}
		if (parts.length > 1) {
			((TextView) view).setText(parts[1]);
		} else {
			// The text is set directly, with none of the key events that typing on a phone would
			// send.
			view.performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(front).getNextStartedActivity();
		if (started != null) {
			screens.peek().pause().stop();
			Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
			screens.push(Robolectric.buildActivity(screen, started).setup());
		}
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent intent = app.getNextStartedService();
		if (intent != null && service == null) {
			// Unlike Android, which calls onStartCommand on each startService, a start while the
			// service runs is consumed without one; the first start gets startId 1.
			service = Robolectric.buildService(CallDetectService.class, intent).create().startCommand(0, 1);
		}
		if (app.getNextStoppedService() != null && service != null) {
			service.destroy();
			service = null;
		}
	}

	static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	void show(String step) {
		System.out.println("== " + step);
		Activity front = screens.peek().get();
		System.out.println("screen " + front.getClass().getSimpleName() + ": " + texts(front.getWindow().getDecorView()));
		if (dialog() != null) {
			System.out.println("dialog: " + texts(dialog().getWindow().getDecorView()));
		}
		System.out.println("preferences: "
				+ new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll()));
		System.out.println("CallDetectService: " + (service != null ? "running" : "stopped") + ", receivers "
				+ Device.receivers().stream().map(Class::getSimpleName).collect(Collectors.toList()));
		if (CallHelper.tts != spokenBy) {
			spokenBy = CallHelper.tts;
			spokenShown = 0;
		}
		List<String> spoken = Device.spoken();
		System.out.println("spoken: " + spoken.subList(spokenShown, spoken.size()));
		spokenShown = spoken.size();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (ShadowLog.LogItem item : logs.subList(logsShown, logs.size())) {
			if (APP_LOG_TAGS.contains(item.tag)) {
				System.out.println("log " + item.tag + ": " + item.msg);
			}
		}
		logsShown = logs.size();
		System.out.println("torch: " + (Infos.isLightOn ? "on" : "off"));
	}

	// The texts of the TextViews under view, each behind its id's name where it has one.
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + "=";
			texts.add(name + "'" + ((TextView) view).getText() + "'");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
