/* Stand-in for the Huawei HMS agent, which is not served: only what the adapters call. */
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.pay.PayResultInfo;

public class PaySignUtil {

	/** The answer to the next sign check of a pay result; none set: false. */
	public static boolean signValid;

	public static boolean checkSign(PayResultInfo payInfo, String publicKey) {
		// Both arguments are ignored; the real util verifies the result's signature with the key.
		return signValid;
	}
}
