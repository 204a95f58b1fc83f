/*
 * Hands out a new Commons Collections HashBag on every call; a HashBag counts repeated elements.
 */
package util.collection.newjdk;

import org.apache.commons.collections.Bag;
import org.apache.commons.collections.bag.HashBag;

public class CollectionFactory2 {
  public static Bag createDefaultBag() {
    return new HashBag();
  }
}
