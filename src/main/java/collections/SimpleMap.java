package collections;

import androidx.collection.SimpleArrayMap;

/**
 * androidx.collection's SimpleArrayMap under the name the merged action-mode code uses.
 */
public class SimpleMap extends SimpleArrayMap<Object, Object> {
}
