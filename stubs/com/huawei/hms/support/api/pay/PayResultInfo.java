/* Stand-in for the Huawei HMS agent, which is not served: only what the adapters call. */
package com.huawei.hms.support.api.pay;

/** The platform's record of a finished pay. */
public class PayResultInfo {
}
