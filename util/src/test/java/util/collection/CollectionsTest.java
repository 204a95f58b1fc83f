/*
 * Checks StringVector's searching and its order-sensitive equality, and BagOfChars' counting set
 * operations and its shared empty bag.
 */
package util.collection;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.TreeSet;

import org.apache.commons.collections.Bag;
import org.junit.Test;

import util.collection.newjdk.BagOfChars;

public class CollectionsTest {
    @Test
    public void stringVectorSearchesAndCompares() {
        StringVector v = new StringVector(new String[] {"alpha", "Beta"});
        // Items are joined with "; ". contains is case-sensitive, while containsIgnoreCase is not.
        assertEquals("alpha; Beta", v.toCsvString());
        assertTrue(v.contains("Beta"));
        assertFalse(v.contains("beta"));
        assertTrue(v.containsIgnoreCase("BETA"));
        // The empty string is found only once an empty item exists; it does not match everything.
        assertFalse(v.containsIgnoreCase(""));
        v.add("");
        assertTrue(v.containsIgnoreCase(""));
        // Beta holds "et" at index 1, and a missing substring gives null.
        assertEquals(1, v.findIndexOfStringContaining("et"));
        assertEquals("alpha", v.findFirstStringContaining("lph"));
        assertNull(v.findFirstStringContaining("zz"));

        StringVector ab = new StringVector(new String[] {"a", "b"});
        // Equality follows item order: the sorted set yields a, b and so is equal, while b, a is
        // not.
        assertEquals(ab, new StringVector(new TreeSet<String>(Arrays.asList("b", "a"))));
        assertEquals(ab.hashCode(), new StringVector(new String[] {"a", "b"}).hashCode());
        assertNotEquals(ab, new StringVector(new String[] {"b", "a"}));
    }

    @Test
    public void bagOfCharsKeepsCounts() {
        BagOfChars aab = BagOfChars.fromString("aab");
        BagOfChars ab = BagOfChars.fromString("ab");
        assertEquals(2, ((Bag)aab.toCollection()).getCount(Character.valueOf('a')));
        // Intersection keeps the smaller count of each char, so aab with abb gives ab; aab minus
        // ab leaves a.
        assertEquals(ab, aab.intersection(BagOfChars.fromString("abb")));
        assertEquals(BagOfChars.fromString("a"), aab.difference(ab));
        assertTrue(ab.isIncludedIn(aab));
        assertFalse(aab.isIncludedIn(ab));
        // Empty results are the one shared empty bag instance.
        assertSame(BagOfChars.getEmptyBag(), ab.difference(aab));
        assertSame(BagOfChars.getEmptyBag(), BagOfChars.fromString("x").intersection(ab));
        try {
            aab.toCollection().add(Character.valueOf('c'));
            fail("toCollection must refuse changes");
        } catch (UnsupportedOperationException expected) {
        }
        // The size counts repeats, three for aab, and the refused add left it unchanged.
        assertEquals(3, aab.getSize());
    }
}
