/*
 * Holds characters with their repeat counts in a commons-collections Bag, filled only by
 * fromString through the private add, so an instance is not changed after it is built.
 * Intersection and difference walk each distinct character of this bag and compare its count with
 * the count in the other collection, read through that collection's toCollection view. Each empty
 * result is replaced by one shared empty instance. Inclusion, size, equality and hashing all
 * delegate to the underlying bag.
 */
package util.collection.newjdk;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.collections.Bag;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.bag.UnmodifiableBag;

/**
 *BagOfChars is not changable
 */
public class BagOfChars extends BaseCollectionsOfChars {
  /**
   * Example: "aab" gives 'a' twice and 'b' once.
   */
  public static BagOfChars fromString(CharSequence sString) {
    BagOfChars res = new BagOfChars();
    
    // Each occurrence is added separately, so repeats raise the count; an empty sequence yields a
    // new empty instance, not the shared one.
    for(int i = 0, iLen = sString.length(); i < iLen; i++) {
      char ch = sString.charAt(i);
      res.add(ch);
    }
    
    return res;
  }
  //---------------------------------------------------------------------------
  public boolean contains(char aChar) {
    return bag.contains(new Character(aChar));
  }
  //---------------------------------------------------------------------------
  private void add(char aChar) {
    bag.add(new Character(aChar));
  }
  //---------------------------------------------------------------------------
  public ICollectionOfChars nativeIntersection(ICollectionOfChars nAnother) {
    // The same instance intersected with itself is unchanged, so it is returned as is.
    if(this==nAnother) {
      return this;
    }

    // The other side is read as a plain Collection, so its counts come from getCount whatever its
    // type.
    Bag res = intersection(bag, nAnother.toCollection());

    // Every empty result is the shared empty instance, not a new one.
    if(res.isEmpty()) {
      return getEmptyBag();
    }

    return new BagOfChars(res);
  }
  //---------------------------------------------------------------------------
  public Collection toCollection() {
    return UnmodifiableBag.decorate(bag);
  }
  //---------------------------------------------------------------------------
  public ICollectionOfChars nativeDifference(ICollectionOfChars nAnother) {
    // The same instance minus itself is always empty.
    if(this == nAnother) {
      return getEmptyBag();
    }

    // Only characters of this bag are visited, so characters present only in the other collection
    // never appear in the result.
    Bag res = difference(bag, nAnother.toCollection());

    if(res.isEmpty()) {
      return getEmptyBag();
    }

    return new BagOfChars(res);
  }
  //---------------------------------------------------------------------------
  private static Bag intersection(final Bag a, final Collection b) {
      final Bag result = CollectionFactory2.createDefaultBag();
      for (final Iterator it = a.uniqueSet().iterator(); it.hasNext();) {
          final Object obj = it.next();
          // Each character keeps the smaller of the two counts: with this bag a×2, b×1 and the
          // other holding one a, a gets min(2,1)=1 and b gets min(1,0)=0.
          result.add(obj, Math.min(a.getCount(obj), getCount(b, obj)));
      }
      return result;
  }
  //---------------------------------------------------------------------------
  private static Bag difference(final Bag a, final Collection b) {
      final Bag result = CollectionFactory2.createDefaultBag();
      for (final Iterator it = a.uniqueSet().iterator(); it.hasNext();) {
          final Object obj = it.next();
          // The count is floored at zero: a×2, b×1 minus a×3 gives a max(2-3,0)=0 and b
          // max(1-0,0)=1.
          result.add(obj, Math.max(a.getCount(obj) - getCount(b, obj), 0));
      }
      return result;
  }
  //---------------------------------------------------------------------------
  private static int getCount(final Collection coll, final Object obj) {
      // A Bag gives its stored count, a Set can hold an element at most once so it gives 0 or 1,
      // and any other collection is scanned to count equal elements.
      if (coll instanceof Bag) {
          return ((Bag) coll).getCount(obj);
      } else if (coll instanceof Set) {
          return ((Set) coll).contains(obj) ? 1 : 0;
      } else {
          return CollectionUtils.cardinality(obj, coll);
      }
  }
  //---------------------------------------------------------------------------
  public boolean nativeIsIncluded(ICollectionOfChars nAnother) {
    // A collection is always included in itself.
    if(this == nAnother) {
      return true;
    }

    Collection col = nAnother.toCollection();

    if (col instanceof Bag) {
        ((Bag) col).containsAll(bag);
    }

    // containsAll checks only that each character is present, so a×3 counts as included in a
    // collection holding a single a.
    return col.containsAll(bag);
  }
    //---------------------------------------------------------------------------
  public int getSize() {
    // Repeats are counted, so "aab" gives 3.
    return bag.size();
  }
  //---------------------------------------------------------------------------
  public int hashCode() {
    return bag.hashCode();
  }
  //---------------------------------------------------------------------------
  public boolean equals(Object obj) {
    if(!(obj instanceof BagOfChars))
      return false;

    BagOfChars o = (BagOfChars)obj;
    // Bags are equal when every character has the same count, whatever the order of adding.
    return bag.equals(o.bag);
  }
  //---------------------------------------------------------------------------
  public String toString() {
   return bag.toString();
 }
//---------------------------------------------------------------------------
  private BagOfChars(Bag bag) {
    this.bag = bag;
  }
  //---------------------------------------------------------------------------
  public BagOfChars() {
    this(CollectionFactory2.createDefaultBag());
  }
  //---------------------------------------------------------------------------
  protected final Bag bag;
  //---------------------------------------------------------------------------
  public ICollectionOfChars getEmptyCollectionOfChars() {
    return getEmptyBag();
  }
  //---------------------------------------------------------------------------
  public static BagOfChars getEmptyBag() {
    // The same object is returned on every call, so all empty results from intersection and
    // difference share one identity.
    return g_oEmptyBag;
  }
  //---------------------------------------------------------------------------
  static final BagOfChars g_oEmptyBag = new BagOfChars();

  public boolean isEmpty() {
    return bag.isEmpty();
  }
}
