/*
 * Gathers View helpers and several unrelated callbacks behind one class. Each View helper calls a
 * newer platform method directly. When the first call throws NoSuchMethodError, the helper clears
 * a static support flag, and later calls on any instance skip straight to the fallback or do
 * nothing. Hidden View members reached by reflection are looked up once and cached in static
 * fields. The instance field kind only steers getFlagValue; the remaining methods wrap registered
 * components, create or refuse view models, build a provider and start background work.
 */
package app.views;


import functions.Generator;

import factories.ViewModelFactories;

import suppliers.FlagSupplier;
import suppliers.ValueSource;

import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelFactory;

import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.firebase.components.ComponentRegistrar;

import components.ComponentCreator;
import components.RegisteredComponent;
import components.RegistrarProcessor;

import extras.CreationArgs;

import interaction.InteractionConfig;
import interaction.InteractionHandler;
import interaction.InteractionResult;

import platform.PlatformInfo;
import platform.PlatformInfoCollector;

import com.bumptech.glide.util.pool.FactoryPools;

import shared.ComponentLookup;

import text.MarkedText;

import tracing.TracedFactory;

import kotlin.reflect.KClass;

import workers.BackgroundTask;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ViewUtilsApi19 implements FactoryPools.Resetter, Generator, ValueSource, FlagSupplier, ViewModelFactory, RegistrarProcessor, InteractionHandler, ComponentCreator {
    /**
     * Set once the setFrame lookup has run, whether or not it found the method, so a failed lookup
     * is never retried.
     */
    public static boolean setFrameFetched;
    public static Method setFrameMethod;
    /**
     * The three support flags start true and only ever turn false, on the first NoSuchMethodError
     * from the matching platform call.
     */
    public static boolean setInverseMatrixSupported = true;
    public static boolean setMatrixSupported = true;
    public static boolean alphaSupported = true;
    /**
     * One-time lookup marker for the mViewFlags field, working like setFrameFetched.
     */
    public static boolean viewFlagsFetched;
    public static Field viewFlagsField;

    /**
     * Picks the getFlagValue branch; kinds outside 8 through 19, such as 0, 27 and 29, read the
     * default flag.
     */
    public final int kind;
    public ViewUtilsApi19(int i) {
        this.kind = i;
    }

    @Override
    public Object getFlagValue() {
        long raw;
        int i = this.kind;
        // Follows the same pattern as the other flag switch, get() on a static y holder and then
        // a() on a flag; for kinds 9, 13 and 15 the Long is narrowed to int, so 4294967298L
        // becomes 2.
        switch (i) {
            case 8:
                G3_2.y.get();
                Boolean enabledFlag = (Boolean) I3_2.i.a();
                Objects.requireNonNull(enabledFlag);
                return enabledFlag;
            case 9:
                c3_2.y.get();
                raw = ((Long) e3_2.f0.a()).longValue();
                return Integer.valueOf((int) raw);
            case 10:
                j3_2.y.get();
                Boolean switchFlag = (Boolean) l3_2.b.a();
                Objects.requireNonNull(switchFlag);
                return switchFlag;
            case 11:
                c3_2.y.get();
                Long longFlag = (Long) e3_2.J.a();
                Objects.requireNonNull(longFlag);
                return longFlag;
            case 12:
                c3_2.y.get();
                Long otherLongFlag = (Long) e3_2.h.a();
                Objects.requireNonNull(otherLongFlag);
                return otherLongFlag;
            case 13:
                c3_2.y.get();
                raw = ((Long) e3_2.k0.a()).longValue();
                return Integer.valueOf((int) raw);
            case 14:
                B3_2.y.get();
                return (String) D3_2.f.a();
            case 15:
                c3_2.y.get();
                raw = ((Long) e3_2.s.a()).longValue();
                return Integer.valueOf((int) raw);
            case 16:
                c3_2.y.get();
                return (String) e3_2.U.a();
            case 17:
                c3_2.y.get();
                return (String) e3_2.j.a();
            case 18:
                c3_2.y.get();
                Boolean toggleFlag = (Boolean) e3_2.c.a();
                Objects.requireNonNull(toggleFlag);
                return toggleFlag;
            case 19:
                Y3_2.y.get();
                Boolean extraFlag = (Boolean) a4_2.a.a();
                Objects.requireNonNull(extraFlag);
                return extraFlag;
            default:
                T3_2.y.get();
                Boolean defaultFlag = (Boolean) V3_2.g.a();
                Objects.requireNonNull(defaultFlag);
                return defaultFlag;
        }
    }

    @Override
    public void reset(Object list) {
        ((List) list).clear();
    }

    @Override
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (RegisteredComponent component : (List<RegisteredComponent>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                TracedFactory factory = new TracedFactory(name, 24, component);
                component = new RegisteredComponent(name, component.interfaces, component.dependencies, component.instantiation, component.type, factory, component.events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public ViewModel d(Class cls) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    public float getTransitionAlpha(View view) {
        // After one NoSuchMethodError this flag stays false, and every later call on any instance
        // reads plain alpha instead.
        if (alphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                alphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public boolean isSpannableSequence(CharSequence charSequence) {
        // True only for MarkedText instances; any other CharSequence gives false.
        return charSequence instanceof MarkedText;
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (!setFrameFetched) {
            try {
                // View.setFrame(int, int, int, int) is hidden, so it is looked up once by reflection
                Class<?> cls = Integer.TYPE;
                // Looks for a setFrame taking four ints; if it is absent, setFrameMethod stays
                // null and every call becomes a no-op.
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, cls, cls, cls);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e);
            }
            setFrameFetched = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                // Access failures are dropped silently, while an exception thrown inside setFrame
                // is unwrapped and rethrown as a RuntimeException carrying the original cause.
                method.invoke(view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom));
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    @Override
    public ViewModel h(Class cls, CreationArgs extras) {
        // Ignores the requested class and extras and always returns a new SavedStateHandlesVM.
        return new SavedStateHandlesVM();
    }

    @Override
    public Object createProvider(ComponentLookup container) {
        // The collector receives a provider for PlatformInfo obtained from the container at
        // construction.
        return new PlatformInfoCollector(container.getProvider(PlatformInfo.class));
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (alphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                // Returning here keeps setAlpha from also running once the transition alpha has
                // been set.
                return;
            } catch (NoSuchMethodError unused) {
                alphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    public String getCustomFlagValue(String flag, String defaultValue) {
        // Returns null for every flag and ignores the default passed in.
        return null;
    }

    @Override
    public InteractionResult runInBackground(String interaction) {
        // Reports SUCCESS as soon as start() returns, without checking the task's outcome.
        new BackgroundTask(1, interaction).start();
        return InteractionResult.SUCCESS;
    }

    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFetched) {
            try {
                // The lookup runs once; when mViewFlags is missing, the field stays null and later
                // calls do nothing.
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // Worked case: current 29 (0b11101) masks down to 17, and flags 4 then gives 21;
                // flags itself is not masked, so any bits it carries outside 0xC are set as well.
                int current = field.getInt(view);
                // clears bits 0xC of mViewFlags and puts the given flags in
                viewFlagsField.setInt(view, (current & (-13)) | flags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public void setAnimationMatrix(View view, Matrix matrix) {
        // There is no fallback here: once the method is found missing, later calls leave the
        // view's matrix untouched.
        if (setMatrixSupported) {
            try {
                view.setAnimationMatrix(matrix);
            } catch (NoSuchMethodError unused) {
                setMatrixSupported = false;
            }
        }
    }

    @Override
    public ViewModel o(KClass modelClass, CreationArgs extras) {
        return ViewModelFactories.create(this, modelClass, extras);
    }

    public void setInverseMatrix(View view, Matrix matrix) {
        // Like setAnimationMatrix, this fails quietly, and once transformMatrixToLocal is missing,
        // the matrix passed in is left unchanged.
        if (setInverseMatrixSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                setInverseMatrixSupported = false;
            }
        }
    }

    /**
     * The config is ignored; the instance gets kind 27, which falls to the default flag branch.
     */
    public ViewUtilsApi19(InteractionConfig config) {
        this(27);
    }
}
