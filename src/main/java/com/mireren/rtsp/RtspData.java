package com.mireren.rtsp;

import java.util.ArrayList;

/**
 * The streams of one camera, one entry per media profile, filled by RtspClass.getUrl.
 */
public class RtspData {

	/**
	 * Starts empty, so a camera with no profiles leaves it empty.
	 */
	public ArrayList<RtspStreamData> rtspStreamData = new ArrayList<RtspStreamData>();

	/**
	 * One profile's video size, encoding and stream URI.
	 */
	public static class RtspStreamData {
		/**
		 * Sizes are held as text.
		 */
		public String strWidth;
		public String strHeight;
		public String strEncoding;
		public String strUrl;
	}
}
