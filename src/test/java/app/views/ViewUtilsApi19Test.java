/*
 * Tests the default ViewUtilsApi19 instance on Robolectric views with native graphics: transition
 * alpha, the animation matrix, and wrapping a ComponentRegistrar's component list.
 */
package app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Matrix;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.components.ComponentRegistrar;

import components.RegisteredComponent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewUtilsApi19Test {
    /**
     * All tests share the single default instance held by ViewUtilsProvider.
     */
    private final ViewUtilsApi19 utils = ViewUtilsProvider.defaultUtils;

    @Test
    public void transitionAlphaIsKeptApartFromAlpha() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Transition alpha is stored apart from the view's alpha: reading it gives 0.25 while
        // getAlpha stays at 1.
        utils.setTransitionAlpha(view, 0.25f);
        assertEquals(0.25f, utils.getTransitionAlpha(view), 0f);
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void animationMatrixIsSetOnTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        Matrix matrix = new Matrix();
        matrix.setTranslate(7f, 3f);
        utils.setAnimationMatrix(view, matrix);
        // Matrix equality compares values, so this passes whether the view keeps this Matrix or a
        // copy.
        assertEquals(matrix, view.getAnimationMatrix());
    }

    @Test
    public void namedComponentsGetATracedFactoryThatBuildsTheSameInstance() {
        Object instance = new Object();
        // The named component should come back as a new object with the same name, and its factory
        // must still return the same instance. The unnamed one is returned unchanged, in its
        // original position.
        RegisteredComponent named = new RegisteredComponent("fire-core", Collections.emptySet(), Collections.emptySet(), 0, 0, container -> instance, Collections.emptySet());
        RegisteredComponent unnamed = new RegisteredComponent(null, Collections.emptySet(), Collections.emptySet(), 0, 0, container -> instance, Collections.emptySet());
        ComponentRegistrar registrar = () -> Arrays.asList(named, unnamed);
        List<RegisteredComponent> wrapped = utils.wrapComponents(registrar);
        assertEquals(2, wrapped.size());
        assertEquals("fire-core", wrapped.get(0).name);
        assertSame(instance, wrapped.get(0).factory.createProvider(null));
        assertSame(unnamed, wrapped.get(1));
    }
}
