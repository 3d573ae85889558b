package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for lifecycle 2.5+'s SavedStateHandlesVM (not in the app's lifecycle 2.3.1): the view model that keeps
// the SavedStateHandles created through CreationExtras, by key.
public final class SavedStateHandlesVM extends ViewModel {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
