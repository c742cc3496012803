/*
 * Announces incoming calls by voice and by flashing the camera torch. start() registers a
 * call-state listener. When a call rings, the listener looks up the caller's contact name and
 * starts two threads: one speaks the name every five seconds and one toggles the torch every half
 * second. When the call goes idle or off-hook, the listener interrupts both threads, so each
 * leaves its loop, and the torch thread then releases the camera. The TextToSpeech engine is
 * static and the constructor creates it. stop() needs the telephony manager that start() fetches,
 * so stop() must come after start().
 */
package net.norvetra.call.doumms.arabic.backko;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import net.norvetra.call.doumms.arabic.SMSReceiver;

import java.util.Locale;

public class CallHelper {

	String[] arr_pitch;
	String[] arr_speed;
	
	
	/**
	 * Broadcast action used as the filter for the SMS receiver.
	 */
	private static String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

	private TelephonyManager tm;
	
	
	/**
	 * Queries the contacts phone-lookup filter for the number and returns the display name of the
	 * first matching row, or null when no contact matches; the finally block closes the cursor
	 * whether or not a row was found.
	 */
	public String contactExists(Context context, String number) {
		String name=null;
	    // number is the phone number
		Uri lookupUri = Uri.withAppendedPath(
	            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
	            Uri.encode(number));
	    String[] mPhoneNumberProjection = { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME };
	    Cursor cur = context.getContentResolver().query(lookupUri,mPhoneNumberProjection, null, null, null);
	    try {
	        if (cur.moveToFirst()) {
	            name=cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
	        }
	    } finally {
	        if (cur != null)
	            cur.close();
	    }
	    return name;
	}

	
	
	// for text speech
	public static TextToSpeech tts;

	/**
	 * Called once the engine finishes initialising; on success it asks for US English and, if that
	 * language lacks data or support, only logs, so later speak calls still go ahead.
	 */
	private class MyTTSListener implements TextToSpeech.OnInitListener {
		@Override
		public void onInit(int status) {
			if (status == TextToSpeech.SUCCESS) {
				int result = tts.setLanguage(Locale.US);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.e("TextToSpeechActivity", "This language is not supported");
				}
			}
		}
	}

	private static float RATE_NORMAL = 1.00f;
	private static float RATE_SLOW = 0.50f;
	private static float RATE_VERY_SLOW = 0.25f;
	private static float RATE_FAST = 2.00f;

	private static float RATE_HIGH = 1.50f;
	private static float RATE_VERY_HIGH = 2.00f;
	
	
	// -------- outgoing call broadcast ---------------//
	public class OutgoingReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
		}

	}

	// --------- CallStateListener -----------------//
	private class CallStateListener extends PhoneStateListener {
		/**
		 * Ringing creates and starts both worker threads, idle and off-hook interrupt them, and
		 * any other state does nothing.
		 */
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				// myThread is set only by a ringing call, so an idle state before any ring
				// has nothing to stop.
				if (myThread != null) {
					// stop the speaking and, where the camera opened, the flashing
					try {
						myThread.interrupt();
						if (myThreadLight != null)
							myThreadLight.interrupt();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				// check camera
				if (!ctx.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CAMERA)) {
					// Breaking here also skips starting the speaking thread, so on a device
					// without a camera nothing is announced.
					Log.e("err", "Device has no camera!");
					break;
				}
				
				// start speaking the caller's name
				myThread = new Thread(new RepeatThread(contactExists(ctx, incomingNumber)));
				myThread.start();

				// start flashing
				// A camera that another app holds fails to open; that failure is swallowed and
				// only the name is spoken.
				try {
					myThreadLight = new Thread(new RepeatThreadLight(Camera.open()));
					myThreadLight.start();
				} catch (Exception e) {
				}

				break;

			case TelephonyManager.CALL_STATE_OFFHOOK:
				if (myThread != null) {
					// stop the speaking and, where the camera opened, the flashing
					try {
						myThread.interrupt();
						if (myThreadLight != null)
							myThreadLight.interrupt();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
				
			default:
			}
		}
	}
	

	/**
	 * Set by each ringing state and left holding the old thread after an interrupt, so a later
	 * idle or off-hook interrupts a thread that has already ended, which has no effect.
	 */
	Thread myThread = null, myThreadLight = null;
	private Context ctx;
	private SharedPreferences preferences;
	/**
	 * Read only in the constructor; start() and stop() both test it, so registering and
	 * unregistering the SMS receiver stay paired even if the preference changes in between.
	 */
	boolean smsNameStatus;
	boolean smsReadStatus;

	private CallStateListener callStateListener;
	private OutgoingReceiver outgoingReceiver;
	private SMSReceiver smsReceiver;
	
	
	/**
	 * Builds the receivers and the speech engine but registers nothing until start(); each new
	 * helper replaces the static tts, so the most recently built engine is the one every thread
	 * speaks through.
	 */
	public CallHelper(Context context) {
		ctx = context;
		callStateListener = new CallStateListener();
		outgoingReceiver = new OutgoingReceiver();
		smsReceiver = new SMSReceiver();
		preferences = PreferenceManager.getDefaultSharedPreferences(ctx);

		smsNameStatus = getSMSStatus();
		smsReadStatus = getReadSMSStatus();

		tts = new TextToSpeech(ctx, new MyTTSListener());
	}

	// Get Call Name Status
	private boolean getCallerNameStatus() {
		return preferences.getBoolean("called_name_status", false);
	}

	// Get SMS Name Status
	private boolean getSMSStatus() {
		return preferences.getBoolean("sms_name_status", false);
	}
	
	// Get Read SMS Status
	private boolean getReadSMSStatus() {
		return preferences.getBoolean("read_sms_status", false);
	}

	/**
	 * Both message parts default to empty, so with nothing set the spoken text for a name N is " N
	 * " with blank padding around it.
	 */
	private String getAfterMessage() {
		return preferences.getString("AfterMessage", "");
	}

	private String getBeforeMessage() {
		return preferences.getString("BeforeMessage", "");
	}

	private int getVoiceSpeed() {
		return preferences.getInt("voice_speed", 0);
	}

	private int getVoicePitch() {
		return preferences.getInt("voice_pitch", 0);
	}

	/**
	 * The constructor reads the camera parameters once, and run() keeps reusing that same object.
	 * The flash mode alternates through the shared Infos.isLightOn flag: when the flag is true the
	 * torch is turned off, otherwise it is turned on.
	 */
	private class RepeatThreadLight implements Runnable {
		private Camera camera = null;
		private Camera.Parameters p = null;
		private Boolean isLighOn;
		
		public RepeatThreadLight(Camera cameraT){
			camera = cameraT;
			p = camera.getParameters();
		}
		public void run() {
			
			while (!Thread.currentThread().isInterrupted()) {
				
				// Toggle the torch every half second
				if(Infos.isLightOn ){
					Log.i("info", "torch is turn off!");
					p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					camera.setParameters(p);
					camera.stopPreview();
					Infos.isLightOn =  false;
				} 
				else {
					Log.i("info", "torch is turn on!");
					p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					camera.setParameters(p);
					camera.startPreview();
					Infos.isLightOn = true;
				}
						
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// The sleep's InterruptedException clears the flag, so it is set again here to
					// let the loop condition end the thread.
					Thread.currentThread().interrupt();
				}
			}
			// the call's end: letting go of the camera puts the torch out
			camera.release();
			// Reset so the next ring's thread starts by turning the torch on.
			Infos.isLightOn = false;
		}
	}

	
	/**
	 * Each pass rebuilds the message from preferences, so edits to the before and after text take
	 * effect during a ring. A null name from the lookup is spoken as a fixed placeholder.
	 */
	private class RepeatThread implements Runnable {
		private String contactName;

		public RepeatThread(String contactName) {
			this.contactName = contactName;
		}

		public void run() {
			
			while (!Thread.currentThread().isInterrupted()) {
				if (contactName != null) {
					String message = getBeforeMessage() + " " + contactName
							+ " " + getAfterMessage();
					// Each repeat drops any speech still pending.
					tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
				} else {
					String message = getBeforeMessage() + " " + "NO NUMBER " + getAfterMessage();
					tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);	
				}

				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// Restores the interrupt flag cleared by the sleep so the loop ends instead of
					// speaking again.
					Thread.currentThread().interrupt();
				}
			}
		}
	}
	
		
	/**
	 * Registers the call-state listener and the outgoing-call receiver, plus the SMS receiver when
	 * SMS naming was on at construction; stop() undoes each of these.
	 */
	public void start() {
		tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		// register outgoing broadcast
		IntentFilter intentFilter = new IntentFilter("android.intent.action.NEW_OUTGOING_CALL");
		ctx.registerReceiver(outgoingReceiver, intentFilter);
		
		// register sms broadcast
		if (smsNameStatus) {
			ctx.registerReceiver(smsReceiver, new IntentFilter(SMS_RECEIVED));
		}
		
	}

	public void stop() {
		tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		// unRegister outgoing broadcast
		ctx.unregisterReceiver(outgoingReceiver);		
		// unregister sms broadcast
				if (smsNameStatus) {
					  ctx.unregisterReceiver(smsReceiver);
				}
		
		
		// A shut-down engine cannot speak again, so announcing after this needs a new CallHelper,
		// whose constructor creates a fresh engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
	}
}
