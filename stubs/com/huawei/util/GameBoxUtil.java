/*
 * Stand-in for Huawei's pay entry, which is not served. It answers at once through the handler
 * with what its caller set here; none set: the pay fails, unpaid. Only a test's own call sets a
 * paid answer.
 */
package com.huawei.util;

import android.content.Context;

import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.pay.PayResultInfo;

public class GameBoxUtil {

	public static int retCode = -1;
	public static PayResultInfo payResult;
	/** Kept: the amount of the last pay. */
	public static String amount;

	public static void startPay(Context context, String amount, String productName,
			String productDesc, String requestDesc, PayHandler handler, String cpId,
			String appId, String privateKey, String url, boolean island) {
		// The product texts, ids, keys, url and island flag are ignored here.
		GameBoxUtil.amount = amount;
		handler.onResult(retCode, payResult);
	}
}
