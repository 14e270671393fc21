/*
 * Reads the bundled publisher asset as UTF-8 text; MyApplication and SkipActivity take the channel
 * from it. It needs MyApplication.context to be set, so it only works once the application's
 * onCreate has begun.
 */
package fly.fish.tools;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import fly.fish.asdk.MyApplication;

public class FilesTool {

	/**
	 * The text of the asset "publisher": the build's channel and game tags, such as "ewan" or
	 * "ewan_kdygfk". "" when the asset is absent.
	 */
	public static String getPublisherStringContent() {
		StringBuilder text = new StringBuilder();
		// A null MyApplication.context throws a NullPointerException here, which the IOException
		// catch does not cover.
		try (Reader reader = new InputStreamReader(
				MyApplication.context.getAssets().open("publisher"), "UTF-8")) {
			char[] buffer = new char[256];
			// Reads in 256-char chunks until read returns -1 at end of stream.
			for (int n; (n = reader.read(buffer)) > 0;) {
				text.append(buffer, 0, n);
			}
		} catch (IOException e) {
			return "";
		}
		// Trimming drops a trailing newline: "ewan_kdygfk\n" becomes "ewan_kdygfk", so
		// split("_")[0] compares exactly "ewan".
		return text.toString().trim();
	}
}
