package androidx.lifecycle;

import extras.CreationArgs;

import kotlin.reflect.KClass;

// Stand-in for lifecycle 2.8's ViewModelProvider.Factory (the app builds on lifecycle 2.3.1, which lacks the
// CreationExtras and KClass overloads): d = create(Class), h = create(Class, CreationExtras),
// o = create(KClass, CreationExtras).
public interface ViewModelFactory {
    /**
     * No defaults, unlike lifecycle's.
     */
    ViewModel d(Class modelClass);

    ViewModel h(Class modelClass, CreationArgs extras);

    ViewModel o(KClass modelClass, CreationArgs extras);
}
