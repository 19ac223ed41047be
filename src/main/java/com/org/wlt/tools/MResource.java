package com.org.wlt.tools;

import android.content.Context;

/**
 * Looks resources up by type and name in the calling app's own package.
 */
public class MResource {

	/**
	 * Returns the id of the resource className/name of context's package, or 0 when there is
	 * none.
	 */
	public static int getIdByName(Context context, String className, String name) {
		// className is the resource type, such as "layout" or "string"; getIdentifier returns 0
		// when nothing matches.
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}
}
