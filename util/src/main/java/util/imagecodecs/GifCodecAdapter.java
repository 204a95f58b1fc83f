/*
 * Passes the gif format name and its description to the ImageIOCodec base.
 */
package util.imagecodecs;

/**
 * Writes GIF images through ImageIO.
 */
public class GifCodecAdapter extends ImageIOImageCodecsFactory.ImageIOCodec {
  public GifCodecAdapter() {
    super("gif", "GIF images");
  }
}
