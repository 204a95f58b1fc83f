package util.gui.fileselector;

import java.io.File;

import util.ArraysUtil;
import util.Assert;

/**
 * Accepts a file when any wrapped format filter accepts it. Directories always pass so the user
 * can still browse into them.
 */
public class AllSupportedFormatsFilter extends GenericFileFilter {

	//====================================================================================
	// Object fields
	//====================================================================================

	GenericFileFilter[] formatFilters;
	
	//====================================================================================
	// Object methods
	//====================================================================================
	
	public AllSupportedFormatsFilter(GenericFileFilter[] formatFilters) {
		// A null array is rejected here rather than later in accept, where the first non-directory
		// file would hit it.
		Assert.isTrue(formatFilters != null);
		this.formatFilters = formatFilters;
	}

	public boolean accept(File f) {
		if (f.isDirectory())
			return true;

		for (int i=0; i<formatFilters.length; i++)
			if (formatFilters[i].accept(f))
				return true;

		return false;
	}

	public String getDescription() {
	    return "All Supported formats";
	}

	//====================================================================================
	// Class methods
	//====================================================================================

	/**
	 * Adds an "all supported formats" filter to a file filters array.
	 * @param filters filters array to be extended
	 * @return filters array with the added filter
	 */
	public static GenericFileFilter[] allowAllSupported(GenericFileFilter[] filters) {
		// The combined filter is built from the array as passed in, before it is added.
		return (GenericFileFilter[])ArraysUtil.add(filters, new AllSupportedFormatsFilter(filters));
	}
}
