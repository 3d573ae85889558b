package shared;

import java.util.AbstractList;

// Stand-in for ML Kit's internal immutable list (not served): a fixed list over the given elements.
public final class FixedList extends AbstractList<Object> {
    private final Object[] elements;

    public FixedList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
