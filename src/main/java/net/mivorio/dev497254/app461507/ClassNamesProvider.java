package net.mivorio.dev497254.app461507;

import android.content.Context;

/**
 * A means to obtain Android class names in string form.
 * 
 */
public interface ClassNamesProvider {
	/**
	 * Returns Android class names as strings for the given context.
	 */
	String[] getClassNamesArray(Context referringContext);
}
