/*
 * Checks that SharedInstances.shared holds a non-null SharedHelper and that reading the static
 * field again returns that same instance.
 */
package app.shared;

import static org.junit.Assert.*;

import helper.SharedHelper;

import org.junit.Test;

public class SharedInstancesTest {
    @Test
    public void holdsOneHelperForTheProcess() {
        SharedHelper first = SharedInstances.shared;
        assertNotNull(first);
        assertSame(first, SharedInstances.shared);
    }
}
