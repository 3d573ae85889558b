package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

/** A Play task success listener that hands the result to a Kotlin function. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TaskSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Function1 function;

    public TaskSuccessListener(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        // Raw types: the result reaches the function unchecked, so a function expecting another
        // type fails only when it uses the value.
        function.invoke(result);
    }
}
