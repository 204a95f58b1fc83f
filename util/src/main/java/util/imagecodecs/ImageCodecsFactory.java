package util.imagecodecs;

public interface ImageCodecsFactory {
  /**
   * List of descriptions for JFileChooser
   * descriptions[0][0] = "GIF"
   * descriptions[0][1] = "GIF files"
   */
  String[][] getDescriptions();
	/**
	 * True when the file name's extension has a codec.
	 */
	boolean accepts(String fileName);

	/**
	 * Implementations return a fallback codec for unknown extensions rather than null.
	 */
	ImageCodec makeCodec(String extension);
}
