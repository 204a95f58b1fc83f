/*
 * Passes the jpeg format name and its description to the ImageIOCodec base.
 */
package util.imagecodecs;

/**
 * Writes JPEG images through ImageIO.
 */
public class JPEGCodecAdapter extends ImageIOImageCodecsFactory.ImageIOCodec {
  public JPEGCodecAdapter() {
    super("jpeg", "JPEG images");
  }
}
