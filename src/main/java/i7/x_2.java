package i7;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines' {@link CoroutineScope} under the name R8 gave it. */
public interface x_2 extends CoroutineScope {
}
