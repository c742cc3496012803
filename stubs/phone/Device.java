package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.GsmAlphabet;

import net.norvetra.call.doumms.arabic.backko.CallHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCamera;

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
		HeldCamera.held = false;
	}

	public static void ring(String number) {
		shadowOf(telephony()).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
	}

	/**
	 * Another app holds the camera until the next camera(...) call. Tests that use this name
	 * HeldCamera in @Config(shadows).
	 */
	public static void cameraHeldByAnotherApp() {
		HeldCamera.held = true;
	}

	/** The camera, which fails to open, as on a phone, while another app holds it. */
	@Implements(Camera.class)
	public static class HeldCamera extends ShadowCamera {
		static boolean held;

		@Implementation
		protected static Camera open() {
			if (held) {
				throw new RuntimeException("Fail to connect to camera service");
			}
			return ShadowCamera.open();
		}
	}

	public static void hangup() {
		shadowOf(telephony()).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
	}

	/**
	 * Delivers an SMS as the SMS_RECEIVED broadcast with one SMS-DELIVER PDU a part under "pdus";
	 * several parts carry the header that joins them.
	 */
	public static void sms(String number, String... parts) throws Exception {
		Object[] pdus = new Object[parts.length];
		for (int i = 0; i < parts.length; i++) {
			ByteArrayOutputStream pdu = new ByteArrayOutputStream();
			pdu.write(0x00); // no SMSC address
			pdu.write(parts.length > 1 ? 0x44 : 0x04); // SMS-DELIVER, no more messages, a header if in parts
			byte[] address = PhoneNumberUtils.numberToCalledPartyBCD(number, PhoneNumberUtils.BCD_EXTENDED_TYPE_EF_ADN);
			pdu.write(number.replace("+", "").length()); // number of digits
			pdu.write(address, 0, address.length); // type of number, then the digits
			pdu.write(0x00); // protocol
			pdu.write(0x00); // GSM 7-bit text
			pdu.write(new byte[] {0x62, 0x21, (byte) 0x81, 0, 0, 0, 0}, 0, 7); // 2026-12-18 00:00:00
			// concatenated message, reference 1, part i + 1 of parts.length
			byte[] header = parts.length > 1 ? new byte[] {0x00, 0x03, 0x01, (byte) parts.length, (byte) (i + 1)} : null;
			byte[] body = GsmAlphabet.stringToGsm7BitPackedWithHeader(parts[i], header); // septet count, header, text
			pdu.write(body, 0, body.length);
			pdus[i] = pdu.toByteArray();
		}
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", pdus);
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
