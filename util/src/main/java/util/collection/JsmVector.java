package util.collection;

import java.util.Vector;

/**
 * The list behind StringVector; java.util.Vector does all of its work.
 */
public class JsmVector extends Vector {
}
