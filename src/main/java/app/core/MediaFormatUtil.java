/*
 * Helpers that copy optional values and codec-specific buffers into a MediaFormat.
 */
package app.core;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public final class MediaFormatUtil {
	public static void setIntegerIfSet(MediaFormat format, String name, int value) {
		// -1 marks an unset value, and the format key is then left absent.
		if (value != -1) {
			format.setInteger(name, value);
		}
	}

	public static void setCodecSpecificData(MediaFormat format, List<byte[]> codecSpecificData) {
		// Each buffer is stored under a key built by an external helper from its index and "csd-".
		// ByteBuffer.wrap shares the array rather than copying it.
		for (int folderIndex = 0; folderIndex < codecSpecificData.size(); folderIndex++) {
			format.setByteBuffer(com.mbridge.msdk.foundation.same.report.crashreport.e_2.a(folderIndex, "csd-"),
					ByteBuffer.wrap((byte[]) codecSpecificData.get(folderIndex)));
		}
	}
}
