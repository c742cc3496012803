package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.GsmAlphabet;

import net.norvetra.call.doumms.arabic.backko.CallHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the phone's hardware and network: its camera, incoming calls and SMS, and what
 * its speech engine said.
 */
public final class Device {

	private Device() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static TelephonyManager telephony() {
		return (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static void camera(boolean present) {
		shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, present);
	}

	public static void ring(String number) {
		shadowOf(telephony()).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
	}

	/** Ends the call; the app's handler interrupts the thread that delivers it, so that flag is cleared. */
	public static void hangup() {
		shadowOf(telephony()).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
		Thread.interrupted();
	}

	/** Delivers an SMS as the SMS_RECEIVED broadcast with one SMS-DELIVER PDU under "pdus". */
	public static void sms(String number, String text) throws Exception {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0x00); // no SMSC address
		pdu.write(0x04); // SMS-DELIVER, no more messages
		byte[] address = PhoneNumberUtils.numberToCalledPartyBCD(number, PhoneNumberUtils.BCD_EXTENDED_TYPE_EF_ADN);
		pdu.write(number.replace("+", "").length()); // number of digits
		pdu.write(address, 0, address.length); // type of number, then the digits
		pdu.write(0x00); // protocol
		pdu.write(0x00); // GSM 7-bit text
		pdu.write(new byte[] {0x62, 0x21, (byte) 0x81, 0, 0, 0, 0}, 0, 7); // 2026-12-18 00:00:00
		byte[] body = GsmAlphabet.stringToGsm7BitPacked(text); // septet count, then the packed text
		pdu.write(body, 0, body.length);
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", new Object[] {pdu.toByteArray()});
		app().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The classes of the broadcast receivers registered now, in the order of registering. */
	public static List<Class<?>> receivers() {
		List<Class<?>> receivers = new ArrayList<>();
		for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
			receivers.add(wrapper.broadcastReceiver.getClass());
		}
		return receivers;
	}

	/** What the speech engine of the last started CallHelper said, oldest first. */
	public static List<String> spoken() {
		return CallHelper.tts == null ? Collections.<String>emptyList() : shadowOf(CallHelper.tts).getSpokenTextList();
	}
}
