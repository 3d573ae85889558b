// Stand-in for Glide's Util.getSnapshot (Glide is not among the served libraries): a copy of the
// collection without nulls, safe to iterate while the original changes.
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static <T> List<T> snapshot(Collection<T> other) {
        List<T> result = new ArrayList<>(other.size());
        for (T item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
