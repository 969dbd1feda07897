// Replacement for the collection library's simple array map (stubs/): a plain hash map, with its equality, hash and text.
package collection;

import java.util.HashMap;

public final class SimpleMap extends HashMap<Object, Object> {
}
