package extras;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for lifecycle 2.5+'s CreationExtras (not in the app's lifecycle 2.3.1): values handed to a view-model
// factory, by key.
public class CreationArgs {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
