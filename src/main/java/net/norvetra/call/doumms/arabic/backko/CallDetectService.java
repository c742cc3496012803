package net.norvetra.call.doumms.arabic.backko;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs while caller announcing is on: its CallHelper listens to calls and SMS from start to
 * destroy.
 */
public class CallDetectService extends Service {

	CallHelper callHelper;

	@Override
	public void onCreate() {
		super.onCreate();
		callHelper = new CallHelper(this);
		callHelper.start();
	}

	@Override
	public void onDestroy() {
		callHelper.stop();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
