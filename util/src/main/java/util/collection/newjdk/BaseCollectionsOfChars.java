/*
 * Adapts the Intersectable operations to the native char-collection methods by casting each
 * argument to ICollectionOfChars. Passing any other Intersectable makes the cast throw
 * ClassCastException.
 */
package util.collection.newjdk;

public abstract class BaseCollectionsOfChars implements ICollectionOfChars {
  public Intersectable intersection(Intersectable aAnother) {
    return nativeIntersection((ICollectionOfChars)aAnother);
  }
//---------------------------------------------------------------------------
  public boolean isIncludedIn(Intersectable nAnother) {
    return nativeIsIncluded((ICollectionOfChars)nAnother);
  }
  //---------------------------------------------------------------------------
  public Intersectable difference(Intersectable aSubtrahend) {
    return nativeDifference((ICollectionOfChars)aSubtrahend);
  }
}
