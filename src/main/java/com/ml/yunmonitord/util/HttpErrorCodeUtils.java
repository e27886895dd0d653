/*
 * Maps a numeric error code from an HTTP reply to a localized message read from the application's
 * string resources. The single static method is one switch in which each listed code reads exactly
 * one string resource through the application singleton, and any code without a case gives back
 * the empty starting value.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

public class HttpErrorCodeUtils
{
	/**
	 * Each call does a fresh resource lookup, so the text follows the locale in force at call
	 * time. MyApplication.getInstance() must already return the running application before this is
	 * called. Codes are matched exactly as ints, with no range checks and no fallback to a generic
	 * message.
	 */
	public static String errorCodeToString(int code)
	{
		// Returned unchanged when no case matches, for example for 0, 1027, 1036 or 10006, so an
		// unlisted code yields this value rather than null.
		String result = "";
		switch(code)
		{
			// Codes 1001 through 1026 form one unbroken run, each reading the resource whose name
			// ends in the same number.
			case 1001:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1001);
				break;
			case 1002:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1002);
				break;
			case 1003:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1003);
				break;
			case 1004:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1004);
				break;
			case 1005:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1005);
				break;
			case 1006:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1006);
				break;
			case 1007:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1007);
				break;
			case 1008:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1008);
				break;
			case 1009:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1009);
				break;
			case 1010:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1010);
				break;
			case 1011:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1011);
				break;
			case 1012:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1012);
				break;
			case 1013:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1013);
				break;
			case 1014:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1014);
				break;
			case 1015:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1015);
				break;
			case 1016:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1016);
				break;
			case 1017:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1017);
				break;
			case 1018:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1018);
				break;
			case 1019:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1019);
				break;
			case 1020:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1020);
				break;
			case 1021:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1021);
				break;
			case 1022:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1022);
				break;
			case 1023:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1023);
				break;
			case 1024:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1024);
				break;
			case 1025:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1025);
				break;
			case 1026:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1026);
				break;

			// Past 1026 only 1034, 1035, 1037 and 1038 have cases; the codes in between, 1027 to
			// 1033 and 1036, fall through to the default.
			case 1034:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1034);
				break;
			case 1035:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1035);
				break;
			case 1037:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1037);
				break;
			case 1038:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1038);
				break;


			// The five-digit group is sparse too: 10001 to 10005, 10010, 10011, 10014, 10016 to
			// 10018, 10021, 10022 and 10025 have cases, and any other value in that range falls to
			// the default.
			case 10001:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10001);
				break;
			case 10002:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10002);
				break;
			case 10003:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10003);
				break;
			case 10004:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10004);
				break;
			case 10005:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10005);
				break;

			case 10010:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10010);
				break;
			case 10011:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10011);
				break;

			case 10014:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10014);
				break;
			case 10016:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10016);
				break;
			case 10017:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10017);
				break;
			case 10018:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10018);
				break;
			case 10021:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10021);
				break;
			case 10022:
				result = MyApplication.getInstance().getString(R.string.http_error_code_10022);
				break;

			// Unlike every other case, 10025 reads a resource whose name does not follow the
			// http_error_code_ plus number pattern.
			case 10025:
				result = MyApplication.getInstance().getString(R.string.device_not_activated_contact_technical_support);
				break;
			// Six- and seven-digit codes are separate int values compared exactly, so 100061 and
			// 1000610 are distinct cases with their own resources, while a value such as 1000619
			// has no case and gets the default.
			case 100061:
				result = MyApplication.getInstance().getString(R.string.http_error_code_100061);
				break;
			case 100062:
				result = MyApplication.getInstance().getString(R.string.http_error_code_100062);
				break;
			case 100063:
				result = MyApplication.getInstance().getString(R.string.http_error_code_100063);
				break;
			case 100064:
				result = MyApplication.getInstance().getString(R.string.http_error_code_100064);
				break;
			case 100065:
				result = MyApplication.getInstance().getString(R.string.http_error_code_100065);
				break;
			case 100066:
				result = MyApplication.getInstance().getString(R.string.http_error_code_100066);
				break;
			case 100067:
				result = MyApplication.getInstance().getString(R.string.http_error_code_100067);
				break;
			case 100068:
				result = MyApplication.getInstance().getString(R.string.http_error_code_100068);
				break;
			case 100069:
				result = MyApplication.getInstance().getString(R.string.http_error_code_100069);
				break;
			case 1000610:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1000610);
				break;
			case 1000611:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1000611);
				break;
			case 1000612:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1000612);
				break;
			case 1000613:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1000613);
				break;
			case 1000614:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1000614);
				break;
			case 1000615:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1000615);
				break;
			case 1000616:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1000616);
				break;
			case 1000617:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1000617);
				break;
			case 1000618:
				result = MyApplication.getInstance().getString(R.string.http_error_code_1000618);
				break;
		}

		// Every case ends in break rather than returning, so all paths leave through this single
		// return.
		return result;
	}
}
