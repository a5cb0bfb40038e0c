/*
 * Collects the app's generated resource ids as constants grouped by kind, so the libsdk code reads
 * them from Res instead of from the app's R class. Each constant holds only an id; the text itself
 * still comes from Resources, as the listeners do with context.getString.
 */
package com.alnedex.libsdk;

import com.alnedex.topicer.R;

/**
 * The app's resources that the SDK layer reads, under the names it reads them by.
 */
public final class Res {
	public static final class StringIds {
		/**
		 * The listeners use this both for transport failures and for bodies that JsonUtil can't
		 * parse.
		 */
		public static final int network_error = R.string.network_error;
		/**
		 * Success text for AddressResponse, ChangePasswordResponse and ChangePhoneCodeResponse.
		 */
		public static final int alter_myself_success = R.string.alter_myself_success;
		/**
		 * Failure text for AddressResponse and ChangePhoneCodeErrorListener, and for unmatched
		 * codes in ChangePhoneCodeResponse.
		 */
		public static final int alter_myself_failure = R.string.alter_myself_failure;
		public static final int put_error = R.string.put_error;
		public static final int alter_login_error1 = R.string.alter_login_error1;
		public static final int alter_login_error2 = R.string.alter_login_error2;
		public static final int alter_login_error3 = R.string.alter_login_error3;
		public static final int alter_login_error4 = R.string.alter_login_error4;
		public static final int alter_login_error5 = R.string.alter_login_error5;
		public static final int alter_registered_error0 = R.string.alter_registered_error0;
		public static final int alter_registered_error1 = R.string.alter_registered_error1;
		public static final int alter_registered_error2 = R.string.alter_registered_error2;
		public static final int alter_registered_error3 = R.string.alter_registered_error3;
		public static final int alter_registered_error4 = R.string.alter_registered_error4;
		public static final int alter_registered_error5 = R.string.alter_registered_error5;
		public static final int alter_registered_error6 = R.string.alter_registered_error6;
		public static final int alter_registered_error7 = R.string.alter_registered_error7;
		public static final int alter_registered_error8 = R.string.alter_registered_error8;
		public static final int alter_registered_error9 = R.string.alter_registered_error9;
		public static final int alter_phone_error0 = R.string.alter_phone_error0;
		public static final int alter_phone_error1 = R.string.alter_phone_error1;
		public static final int alter_phone_error2 = R.string.alter_phone_error2;
		public static final int alter_phone_error3 = R.string.alter_phone_error3;
		public static final int alter_phone_error4 = R.string.alter_phone_error4;
		public static final int alter_phone_error5 = R.string.alter_phone_error5;
		public static final int alter_phone_error6 = R.string.alter_phone_error6;
		public static final int alter_phone_error7 = R.string.alter_phone_error7;
		/**
		 * Only suffixes 6 to 8 exist here, matching the error codes ChangePhoneCodeResponse
		 * compares.
		 */
		public static final int alter_vphone_error6 = R.string.alter_vphone_error6;
		public static final int alter_vphone_error7 = R.string.alter_vphone_error7;
		public static final int alter_vphone_error8 = R.string.alter_vphone_error8;
		/**
		 * Suffixes 0 to 5 match ChangePasswordResponse's error codes "0" to "5"; e.g. code "2"
		 * shows alter_change_error2.
		 */
		public static final int alter_change_error0 = R.string.alter_change_error0;
		public static final int alter_change_error1 = R.string.alter_change_error1;
		public static final int alter_change_error2 = R.string.alter_change_error2;
		public static final int alter_change_error3 = R.string.alter_change_error3;
		public static final int alter_change_error4 = R.string.alter_change_error4;
		public static final int alter_change_error5 = R.string.alter_change_error5;
	}

	/**
	 * Like StringIds, these hold ids only; the actual values come from Resources.
	 */
	public static final class dimen {
		public static final int medium = R.dimen.medium;
	}

	public static final class drawable {
		public static final int edit_close = R.drawable.edit_close;
	}
}
