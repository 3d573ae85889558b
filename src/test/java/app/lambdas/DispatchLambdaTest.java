/*
 * Plain JUnit tests for DispatchLambda, which picks its behaviour from the integer passed with the
 * wrapped object and runs it on invoke. They cover the preferences file name check with 12, the
 * single active store per file with 10, and the polymorphic serial descriptor built with 14.
 */
package app.lambdas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.junit.Test;

import store.SingletonStore;

public class DispatchLambdaTest {
    @Test
    public void preferencesFileMustEndInPreferencesPb() {
        File good = new File("settings.preferences_pb");
        assertSame(good, new DispatchLambda(12, (Function0) () -> good).invoke());
        File bad = new File("settings.pb");
        assertThrows(IllegalStateException.class, () -> new DispatchLambda(12, (Function0) () -> bad).invoke());
        // A bare preferences_pb with no dot is rejected too, so the name must end in
        // .preferences_pb, dot included.
        File none = new File("preferences_pb");
        assertThrows(IllegalStateException.class, () -> new DispatchLambda(12, (Function0) () -> none).invoke());
    }

    @Test
    public void onlyOneStoreMayBeActivePerFile() {
        File file = new File("dispatch-lambda-test.preferences_pb");
        // SingletonStore records the file's absolute path in the static activeFiles set, so a
        // second store for the same path is refused even through a new File object, while a
        // different path is accepted.
        assertSame(file, new DispatchLambda(10, new SingletonStore(() -> file)).invoke());
        assertTrue(SingletonStore.activeFiles.contains(file.getAbsolutePath()));
        File sameFile = new File(file.getAbsolutePath());
        assertThrows(IllegalStateException.class, () -> new DispatchLambda(10, new SingletonStore(() -> sameFile)).invoke());
        File other = new File("dispatch-lambda-other.preferences_pb");
        assertSame(other, new DispatchLambda(10, new SingletonStore(() -> other)).invoke());
    }

    @Test
    public void polymorphicDescriptorIsOpenAndBoundToTheBaseClass() {
        PolymorphicSerializer serializer = new PolymorphicSerializer(JvmClassMappingKt.getKotlinClass(CharSequence.class));
        SerialDescriptor descriptor = (SerialDescriptor) new DispatchLambda(14, serializer).invoke();
        assertEquals("kotlinx.serialization.Polymorphic<CharSequence>", descriptor.getSerialName());
        assertSame(PolymorphicKind.OPEN.INSTANCE, descriptor.getKind());
        // The descriptor is open polymorphic, named after the base class's simple name, has two
        // elements and carries the base KClass for contextual lookup.
        assertEquals(2, descriptor.getElementsCount());
        assertEquals(serializer.getBaseClass(), ContextAwareKt.getCapturedKClass(descriptor));
    }
}
