/*
 * Set-like operations on characters, each taking another ICollectionOfChars for intersection,
 * difference and inclusion, with toCollection exposing the elements as a plain Collection.
 */
package util.collection.newjdk;

import java.util.Collection;

/**
 * A collection of chars whose set-like operations take another ICollectionOfChars.
 */
public interface ICollectionOfChars extends Intersectable {
  /**
   * Per CollectionsTest, BagOfChars returns a Bag here that refuses changes.
   */
  public Collection toCollection();

  public ICollectionOfChars nativeIntersection(ICollectionOfChars nAnother);

  public ICollectionOfChars nativeDifference(ICollectionOfChars nAnother);

  public boolean nativeIsIncluded(ICollectionOfChars nAnother);
}
