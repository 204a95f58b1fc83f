/*
 * Set-like operations that are computed against another instance of a compatible implementation.
 */
package util.collection.newjdk;

public interface Intersectable {
  public Intersectable intersection(Intersectable iAnother);

  public boolean isEmpty();

  public boolean isIncludedIn(Intersectable iAnother);

  public Intersectable difference(Intersectable iSubtrahend);
}
