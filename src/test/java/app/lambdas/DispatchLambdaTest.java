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

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import store.SingletonStore;

public class DispatchLambdaTest {
    private Class<?> lambdaClass;

    // DispatchLambda compiles once content.body does (issue 12); until then it is left out of the build and these
    // tests are skipped.
    @Before
    public void findLambdaClass() {
        try {
            lambdaClass = Class.forName("app.lambdas.DispatchLambda");
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
        }
    }

    private Object invoke(int index, Object value) throws Exception {
        return ((Function0) lambdaClass.getConstructor(int.class, Object.class).newInstance(index, value)).invoke();
    }

    @Test
    public void preferencesFileMustEndInPreferencesPb() throws Exception {
        File good = new File("settings.preferences_pb");
        assertSame(good, invoke(12, (Function0) () -> good));
        File bad = new File("settings.pb");
        assertThrows(IllegalStateException.class, () -> invoke(12, (Function0) () -> bad));
        File none = new File("preferences_pb");
        assertThrows(IllegalStateException.class, () -> invoke(12, (Function0) () -> none));
    }

    @Test
    public void onlyOneStoreMayBeActivePerFile() throws Exception {
        File file = new File("dispatch-lambda-test.preferences_pb");
        assertSame(file, invoke(10, new SingletonStore(() -> file)));
        assertTrue(SingletonStore.activeFiles.contains(file.getAbsolutePath()));
        File sameFile = new File(file.getAbsolutePath());
        assertThrows(IllegalStateException.class, () -> invoke(10, new SingletonStore(() -> sameFile)));
        File other = new File("dispatch-lambda-other.preferences_pb");
        assertSame(other, invoke(10, new SingletonStore(() -> other)));
    }

    @Test
    public void polymorphicDescriptorIsOpenAndBoundToTheBaseClass() throws Exception {
        PolymorphicSerializer serializer = new PolymorphicSerializer(JvmClassMappingKt.getKotlinClass(CharSequence.class));
        SerialDescriptor descriptor = (SerialDescriptor) invoke(14, serializer);
        assertEquals("kotlinx.serialization.Polymorphic<CharSequence>", descriptor.getSerialName());
        assertSame(PolymorphicKind.OPEN.INSTANCE, descriptor.getKind());
        assertEquals(2, descriptor.getElementsCount());
        assertEquals(serializer.getBaseClass(), ContextAwareKt.getCapturedKClass(descriptor));
    }
}
