/*
 * Contract an adapter's init uses to hand its outcome back to whoever started it.
 */
package fly.fish.aidl;

/**
 * The answer of an adapter's init: a code (0 success, 1 failure) and a flag.
 */
public interface CallBackListener {

	void callback(int code, boolean flag);
}
