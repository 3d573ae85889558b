package shared;

import java.util.Arrays;

// Stand-in for ML Kit's internal list factory (not served): the first count elements of an array as a fixed list.
public final class Lists {
    private Lists() {
    }

    public static FixedList fromArray(int count, Object[] elements) {
        return new FixedList(Arrays.copyOf(elements, count));
    }
}
