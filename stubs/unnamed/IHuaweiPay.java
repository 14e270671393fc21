/* Stand-in: a type that HUAWEISDK's fields name, from a Huawei SDK that is not served. */
package unnamed;

public interface IHuaweiPay {
}
