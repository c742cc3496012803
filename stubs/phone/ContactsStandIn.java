/*
 * Answers contact lookups from a name:number list by the URI's last path segment. Unlike the
 * phone's contacts provider, it ignores selection and sort order, and its insert, update and
 * delete change nothing.
 */
package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the phone's contacts: a provider under ContactsContract's authority that answers
 * PhoneLookup queries from a list of name:number pairs.
 */
public class ContactsStandIn extends ContentProvider {

	final Map<String, String> names = new LinkedHashMap<>();

	/** Registers the contacts of a list such as "Alice:+15551234;Bob:+15559876". */
	public static void install(String list) {
		ContactsStandIn provider = Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
		for (String entry : list.split(";")) {
			int colon = entry.lastIndexOf(':');
			if (colon > 0) {
				provider.names.put(entry.substring(colon + 1).trim(), entry.substring(0, colon).trim());
			}
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// PhoneLookup.CONTENT_FILTER_URI with the number as its last segment
		String number = uri.getLastPathSegment();
		MatrixCursor cursor = new MatrixCursor(projection);
		int id = 0;
		for (Map.Entry<String, String> contact : names.entrySet()) {
			id++;
			if (PhoneNumberUtils.compare(contact.getKey(), number)) {
				cursor.newRow().add(PhoneLookup._ID, id).add(PhoneLookup.NUMBER, contact.getKey())
						.add(PhoneLookup.DISPLAY_NAME, contact.getValue());
			}
		}
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
