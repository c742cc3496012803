/*
 * Announces an incoming caller by speech and blinks the camera torch while the phone rings.
 * start() registers a call-state listener and an outgoing-call receiver, plus an SMS receiver when
 * sms_name_status was true at construction. stop() undoes the same registrations and shuts the
 * speech engine down, and it relies on the TelephonyManager that start() stored. When the phone
 * rings, two threads start: one repeats the announcement every five seconds and the other toggles
 * the torch every half second. Going off-hook or idle interrupts both threads. The engine lives in
 * a static field, so each new CallHelper replaces the engine that every user of CallHelper.tts
 * sees.
 */
package net.norvetra.call.doumms.arabic;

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

import java.util.Locale;

public class CallHelper 
{
	/**
	 * Speech thread created on each ringing event, and interrupted by the off-hook and idle cases
	 * to end the announcements.
	 */
	Thread myThread=null;
	/**
	 * Torch thread; it keeps its previous value when Camera.open throws during ringing.
	 */
	Thread myThreadLight=null;
	private CallStateListener callStateListener;
	private OutgoingReceiver outgoingReceiver;
	private SMSReceiver smsReceiver;
    private Context ctx;
    private SharedPreferences preferences;
    private TelephonyManager tm;
    private static float RATE_NORMAL=1;
	private static float RATE_SLOW=.5f;
	private static float RATE_VERY_SLOW=.25f;
	private static float RATE_FAST=2;
	private static float RATE_HIGH=1.5f;
	private static float RATE_VERY_HIGH=2f;
	/**
	 * Static and public, so the engine built by the latest constructor call is the one every user
	 * of CallHelper.tts speaks through.
	 */
	public static TextToSpeech tts ;
    String[] arr_speed;
    String[] arr_pitch;
    /**
     * Read once at construction; start() and stop() both test this same value, so the SMS receiver
     * is unregistered only when it was registered.
     */
    boolean smsNameStatus;
    boolean smsReadStatus;
    private static String SMS_RECEIVED="android.provider.Telephony.SMS_RECEIVED";
    
    /**
     * Resolves a phone number to a contact display name through the PhoneLookup filter URI,
     * returning the first match or null when no contact matches. The number is URI-encoded so
     * characters such as + or # stay part of the path segment.
     */
    public String contactExists(Context context, String number ) {
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cur = context.getContentResolver().query(lookupUri,mPhoneNumberProjection, null, null, null);
        try {
            // An empty cursor makes moveToFirst false, so the method falls through to return null;
            // the finally block closes the cursor on both paths.
            if (cur.moveToFirst()) {
            	return cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                
            }
        } finally {
            if (cur != null)
                cur.close();
        }
        return null;
    }
	/**
	 * TextToSpeech initializes asynchronously, so the language is set later in
	 * MyTTSListener.onInit rather than here.
	 */
	public CallHelper(Context context) 
    {
        this.ctx = context;
        callStateListener=new CallStateListener();
		outgoingReceiver=new OutgoingReceiver();
		smsReceiver=new SMSReceiver();
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		smsNameStatus = getSMSStatus();
		smsReadStatus = getReadSMSStatus();
		tts = new TextToSpeech(context, new MyTTSListener());
		
    }
	private boolean getCallerNameStatus() {
		return preferences.getBoolean("called_name_status", false);
	}
	private boolean getSMSStatus() {
		return preferences.getBoolean("sms_name_status", false);
	}
	private boolean getReadSMSStatus() {
		return preferences.getBoolean("read_sms_status", false);
	}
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
	 * Stores the TelephonyManager that stop() later uses to remove the listener.
	 */
	public void start()
    {
		 tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
	     tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	     IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
	     ctx.registerReceiver(outgoingReceiver,intentFilter);
	     if(smsNameStatus)
	     {
	    	 ctx.registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
	    	 
	     }
    }
    /**
     * Reverses start(): LISTEN_NONE detaches the call-state listener, and the receivers are
     * unregistered under the same smsNameStatus test used to register them.
     */
    public void stop()
    {
    	tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
    	ctx.unregisterReceiver(outgoingReceiver);
	     if(smsNameStatus)
	     {
	    	 ctx.unregisterReceiver(smsReceiver);
	     }

	     // After shutdown the static engine can no longer speak until a new CallHelper builds
	     // another one.
	     if(tts!=null)
	     {
	        tts.stop();
	        tts.shutdown();
	     }

       
    }

    /**
     * Turns call-state changes into the start and stop of the speech and torch threads.
     */
    private class CallStateListener extends PhoneStateListener
    {
        public void onCallStateChanged(int state,String incomingNumber)
        {
            switch(state)
            {
                // Answering ends the announcements and blinking; each loop sees the interrupt at
                // its next check or while it sleeps.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                	if(myThread!=null)
                	{
                	try
                	{
                		 myThread.interrupt();
                		 if(myThreadLight!=null)
                			 myThreadLight.interrupt();
                		 
                	}catch(Exception e)
                	{
                		e.printStackTrace();
                	}
                	}
                	
                    break;
                // Idle covers a call that ended without being answered, so the same interrupts
                // apply here.
                case TelephonyManager.CALL_STATE_IDLE:
                    if(myThread!=null)
                	{
                	try
                	{
                		 myThread.interrupt();
                		 if(myThreadLight!=null)
                			 myThreadLight.interrupt();
                		  
                		
                	}catch(Exception e)
                	{
                		e.printStackTrace();
                	}
                	}
                	
                	break;

                case TelephonyManager.CALL_STATE_RINGING:
                    
                	 // This test gates both threads, so on a device without a camera feature
                	 // nothing is spoken either.
                	 if (!ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                	       Log.e("err", "Device has no camera!");
                	       break;
                	    } else
                        {
                	    	// A null name from contactExists makes RepeatThread speak the "NO
                	    	// NUMBER" text instead of a name.
                	    	myThread = new Thread(new RepeatThread(contactExists(ctx, incomingNumber)));
                	    	myThread.start();
                	        try 
                	        {
                	        	// If Camera.open throws, the exception is swallowed and only the
                	        	// speech thread runs.
                	        	myThreadLight = new Thread(new RepeatThreadLight(Camera.open()));
                	        	myThreadLight.start();
                	        }
                	        catch (Exception e)
                	        {
                	        	
                	        }
                        }
                	    break;
                default:
                	break;
                	
            }
        }
    }

    /**
     * Registered for new outgoing calls by start(), but onReceive takes no action.
     */
    public class OutgoingReceiver extends BroadcastReceiver 
    {
        @Override
        public void onReceive(Context context, Intent intent) 
        {
        	

        }
    }

  	/**
  	 * On successful initialization, sets the static engine to US English; an unsupported or
  	 * missing language is only logged.
  	 */
  	private class MyTTSListener implements TextToSpeech.OnInitListener {

  		@Override
  		public void onInit(int status) {
  			if (status == TextToSpeech.SUCCESS) 
  			{
  				int result =CallHelper.tts.setLanguage(Locale.US);

  				if (result == TextToSpeech.LANG_MISSING_DATA
  						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
  					Log.e("TextToSpeechActivity", "This language is not supported");
  				}
  			}

  		} 
  	}

  /**
   * Speaks the announcement every five seconds until interrupted. For example, a before-message of
   * "Call from", the name "Mom" and an empty after-message give "Call from Mom ", with a trailing
   * space.
   */
  private class RepeatThread implements Runnable 
  {
  	private String contactName;
      public RepeatThread(String contactName)
      {
    	  this.contactName=contactName;
      }
	    @Override
	    public void run() 
	    {
	        while(!Thread.currentThread().isInterrupted())
	        {
	            if(contactName!=null)
	        	{
	                 // The messages are reread from preferences on every pass, so edits apply at
	                 // the next repetition.
	                 String newString=getBeforeMessage()+" "+contactName+" "+getAfterMessage();
	            
	        		 // QUEUE_FLUSH drops any repetition still playing, so announcements never pile
	        		 // up in the queue.
	        		 CallHelper.tts.speak(newString, TextToSpeech.QUEUE_FLUSH, null);
	        	}
	            	
	        	else
	        	{
	        		String newString=getBeforeMessage()+" NO NUMBER "+getAfterMessage();
		           
	        		CallHelper.tts.speak(newString, TextToSpeech.QUEUE_FLUSH, null);
	        	}
	           try 
	            {
	              Thread.sleep(5000);
	            } 
	            catch (InterruptedException e) 
	            {
	              e.printStackTrace();
	              // Thread.sleep clears the interrupt flag when it throws, so setting it again
	              // makes the while condition false and ends the loop.
	              Thread.currentThread().interrupt();
	            }
	          }
	      		  
	    }
	    
	}
  
  /**
   * Toggles the torch every 500 ms, giving one on-off blink per second, and tracks the state in
   * the static flag in Infos.
   */
  private class RepeatThreadLight implements Runnable 
  {
    
    
    private Camera camera=null;
    private Camera.Parameters p=null;
     private Boolean isLighOn;
      public RepeatThreadLight(Camera cameraT)
      {
    	  this.camera=cameraT;
    	  // The parameters are fetched once and reused, with only the flash mode changed on each
    	  // pass.
    	  p = camera.getParameters();
    	 
      }
	    @Override
	    public void run() 
	    {
	    	
	        while(!Thread.currentThread().isInterrupted())
	        {
	        	// The flag starts false, so the first pass turns the torch on.
	        	if(Infos.isLightOn==true)
	        	{
	        		Log.i("info", "torch is turn off!");
		            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		            camera.setParameters(p);
		            camera.stopPreview();
		            Infos.isLightOn=false;
	        	}
	        	else
	        	{
	        		Log.i("info", "torch is turn on!");
		            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		            camera.setParameters(p);
		            camera.startPreview();
		            Infos.isLightOn=true;
	        	}
	            	
	        	
	           try 
	            {
	              Thread.sleep(500);
	            } 
	            catch (InterruptedException e) 
	            {
	              e.printStackTrace();
	              // Sets the interrupt flag again after sleep cleared it, so the loop exits.
	              Thread.currentThread().interrupt();
	            }
	          }
	        // Releasing the camera after the loop and resetting the flag means the next ringing
	        // starts again with the torch on.
	        camera.release();
	        Infos.isLightOn=false;
	      		  
	    }
	    
	}
  }
