/*
 * Announces incoming text messages aloud when sms_name_status is true, and reads the body too when
 * read_sms_status is true. Preferences are reread on every broadcast, so changes apply to the next
 * message. Each PDU in the broadcast is decoded, the sender is replaced by a matching contact name
 * when one exists, and the bodies are joined. Speech goes through the static CallHelper.tts: the
 * sender announcement flushes the queue and the body is queued after it.
 */
package net.norvetra.call.doumms.arabic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.gsm.SmsMessage;
import android.util.Log;

import net.norvetra.call.doumms.arabic.backko.CallHelper;

import java.util.Locale;

public class SMSReceiver extends BroadcastReceiver
{
	private SharedPreferences preferences;
	boolean smsNameStatus;
	boolean smsReadStatus;
    TextToSpeech tts;
    /**
     * After the loop this holds the sender of the last PDU, as a contact name when one matched.
     */
    String displayName;
    String messageBody;
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		smsNameStatus = getSMSStatus();
		smsReadStatus=getReadSMSStatus();
		
		Bundle bundle = intent.getExtras();        
        SmsMessage[] msgs = null;
        // Built only for the log line below.
        String str = "";            
        if(smsNameStatus)
        {
	        if (bundle != null)
	        {
	            //---retrieve the SMS message received---
	            Object[] pdus = (Object[]) bundle.get("pdus");
	            // One broadcast can carry several PDUs for a long message, and each becomes one
	            // SmsMessage.
	            msgs = new SmsMessage[pdus.length];            
	            // Starts with a single space, so parts "Hel" and "lo" become " Hello", and the
	            // announcement reads "Message say  Hello".
	            messageBody=" ";
	            for (int i=0; i<msgs.length; i++) 
	            {
	                msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);                
	                str += "SMS from " + msgs[i].getDisplayOriginatingAddress();                     
	                displayName=msgs[i].getDisplayOriginatingAddress();
	                // A contact lookup runs for every PDU; when the parts share a sender, the last
	                // lookup decides the name.
	                String contactName=contactExists(context, displayName);
	                if(contactName!=null)
	                	displayName=contactName;
	                str += ":";
	                str += "Original Address ";
	                str += ":";
	                str += msgs[i].getOriginatingAddress();
	                str += "=";
	                str += msgs[i].getMessageBody().toString();
	                messageBody+=msgs[i].getMessageBody().toString();
	                str += "\n";        
	            }
	            //---log and announce the new SMS message---
	            Log.e("SMSDetail", "hello sms from :"+str);
	            // QUEUE_FLUSH cuts off anything already speaking, including a caller announcement.
	            CallHelper.tts.speak("New Message Received From  "+displayName, TextToSpeech.QUEUE_FLUSH, null);
	            if(smsReadStatus)
	            {
	            	// QUEUE_ADD plays the body after the sender announcement instead of replacing
	            	// it.
	            	CallHelper.tts.speak("Message say "+messageBody, TextToSpeech.QUEUE_ADD, null);
	            }
	           
	        }  
        }
        
	}
	private boolean getSMSStatus() 
	{
		return preferences.getBoolean("sms_name_status", false);
	}
	private boolean getReadSMSStatus() 
	{
		return preferences.getBoolean("read_sms_status", false);
	}
	/**
	 * Returns the display name of the first contact matching the number, or null when none
	 * matches; the cursor is closed in finally on both paths.
	 */
	public String contactExists(Context context, String number) 
	{
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cur = context.getContentResolver().query(lookupUri,mPhoneNumberProjection, null, null, null);
        try {
            if (cur.moveToFirst()) 
            {
            	return cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                
            }
        } 
        finally 
        {
            if (cur != null)
                cur.close();
        }
        return null;
    }
	
	
	 private class MyTTSListener implements TextToSpeech.OnInitListener {

	  		@Override
	  		public void onInit(int status) {
	  			if (status == TextToSpeech.SUCCESS) 
	  			{
	  				int result =tts.setLanguage(Locale.US);

	  				if (result == TextToSpeech.LANG_MISSING_DATA
	  						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
	  					Log.e("TextToSpeechActivity", "This language is not supported");
	  				}
	  			}

	  		} 
	  	}
	
}
