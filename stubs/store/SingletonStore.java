package store;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

// Stand-in for datastore 1.0's SingleProcessDataStore (internal): the file producer of one store, and the process-wide
// set of files that have an active store, guarded by LOCK.
public final class SingletonStore {
    public static final Object LOCK = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public final Function0 fileProvider;

    public SingletonStore(Function0 fileProvider) {
        this.fileProvider = fileProvider;
    }
}
