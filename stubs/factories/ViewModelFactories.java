package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelFactory;

import extras.CreationArgs;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// Stand-in for lifecycle 2.8's default ViewModelProvider.Factory.create(KClass, CreationExtras) (not in the app's
// lifecycle 2.3.1): hands on to create(Class, CreationExtras) with the Java class.
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModel create(ViewModelFactory factory, KClass modelClass, CreationArgs extras) {
        return factory.h(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
