/*
 * Maps file names and extensions to image codecs for GIF and JPEG, comparing extensions without
 * regard to case. accepts checks whether a file name's extension is GIF, JPEG or JPG. makeCodec
 * picks a GIF or JPEG adapter by extension and falls back to makeDefaultCodec for anything else.
 * descriptions holds extension and label pairs for a file chooser.
 */
package util.imagecodecs;

import util.StringUtil;

public class DefaultImageCodecsFactory
implements ImageCodecsFactory {
	//====================================================================================
	// Class constants
	//====================================================================================

	/**
	 * Extension for GIF files
	 */
	public static final String GIF_EXTENSION = "GIF";
	/**
	 * Extension for JPEG files
	 */
	public static final String JPEG_EXTENSION_1 = "JPEG";

	//====================================================================================
	// Object fields
	//====================================================================================

	/**
	 * List of descriptions for JFileChooser
	 * descriptions[0][0] = "GIF"
	 * descriptions[0][1] = "GIF images"
	 */
	protected String[][] descriptions = {
		{GIF_EXTENSION , GIF_EXTENSION  + " images"},
		{JPEG_EXTENSION_1, JPEG_EXTENSION_1 + " images"},
	};

	//====================================================================================
	// Object methods
	//====================================================================================

	public String[][] getDescriptions() {return descriptions;}

	/**
	 * "photo.jpg" is accepted through JPEG_EXTENSION_2 even though descriptions has no JPG row.
	 */
	public boolean accepts(String fileName) {
		String fileExtension = StringUtil.getExtension(fileName);
		if (GIF_EXTENSION.equalsIgnoreCase(fileExtension)) {
			return true;
		} else
			if (JPEG_EXTENSION_1.equalsIgnoreCase(fileExtension)) {
					return true;
			} else
			if (JPEG_EXTENSION_2.equalsIgnoreCase(fileExtension)) {
					return true;
			}
		return false;
	}


  public static final String JPEG_EXTENSION_2 = "JPG";

  /**
   * An unknown or null extension gives the default codec instead of an error; for example, "png"
   * gets a GifCodecAdapter.
   */
  public ImageCodec makeCodec(String fileExtension) {
    ImageCodec codec;
    if (GIF_EXTENSION.equalsIgnoreCase(fileExtension)) {
      codec = new GifCodecAdapter();
    } else
      if (JPEG_EXTENSION_1.equalsIgnoreCase(fileExtension)) {
        codec = new JPEGCodecAdapter();
      } else
        if (JPEG_EXTENSION_2.equalsIgnoreCase(fileExtension)) {
          codec = new JPEGCodecAdapter();
        } else {
          codec = makeDefaultCodec();
        }
    return codec;
  }

  /**
   * Subclasses can override this to change the fallback used by makeCodec.
   */
  public ImageCodec makeDefaultCodec() {
    return new GifCodecAdapter();
  }

}
