/*
 * Holds one zero-argument function object that runs one of seventeen numbered lazy computations,
 * or a default one, chosen by an integer tag fixed at construction. Each instance also carries one
 * captured argument. invoke() switches on the tag and casts the captured value to the type that
 * branch expects, so a tag paired with the wrong kind of value fails with ClassCastException. The
 * branches cover TLS peer certificates, Android database open helpers, Ktor/OkHttp coroutine
 * contexts, DataStore file checks, WorkManager rescheduling and kotlinx.serialization descriptors.
 */
package app.lambdas;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.impl.WorkDatabase;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import callbacks.DescriptorBuilderLambda;


import okhttp3.Handshake;
import okhttp3.internal.connection.RealConnection;

import content.body.ChannelContent;
import content.body.OutgoingContent;

import io.ktor.util.CoroutinesUtilsKt;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;

import database.Callback;
import database.DatabaseConfig;
import database.OpenHelper;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.PolymorphicKind;

import io.ktor.client.engine.okhttp.OkHttpEngine;

import entries.Entry;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import persistence.PreferencesStore;

import kotlinx.serialization.PolymorphicSerializer;

import preferences.Stage;

import response.ResponseBody;


import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.ObjectSerializer;

import sources.Source;

import storage.Provider;

import store.DataStoreBuilder;
import store.SingletonStore;

import tasks.RescheduleWorkRunnable;

import kotlin.text.StringsKt;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkManagerImpl;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Arity 0 is passed to Lambda because every branch takes no call-time arguments; all input comes
 * from the captured value.
 */
public final class DispatchLambda extends Lambda implements Function0 {
    /**
     * Branch selector: 0 to 16 pick a case, and any other value falls to the default branch.
     */
    public final int index;
    /**
     * Captured argument whose runtime type must match what the branch chosen by index casts it to.
     */
    public final Object value;

    public DispatchLambda(int i, Object obj) {
        super(0);
        this.index = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.value;
        // Each case returns straight from the switch, so branches never fall through into one
        // another.
        switch (i) {
            case 0:
                try {
                    // The wrapped function may throw this checked exception undeclared; this dead throw lets Java catch it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) ((Function0) obj).invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    // Only a peer-unverified TLS failure becomes an empty list; any other
                    // exception from the wrapped function propagates to the caller.
                    return EmptyList.INSTANCE;
                }
            case 1:
                return ((Provider) obj).create();
            case 2:
                RealConnection handshakeHolder = (RealConnection) obj;
                Handshake peerCertificates = handshakeHolder.handshake();
                // A connection with no handshake, such as one without TLS, stops here with a
                // NullPointerException instead of returning a list.
                Intrinsics.checkNotNull(peerCertificates);
                Iterable iterable = (Iterable) peerCertificates.peerCertificates();
                // Presizes the result to the certificate count, or to 10 when the iterable is not
                // a Collection.
                int g = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList(g);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Every certificate must be X.509, or this cast throws ClassCastException.
                    arrayList.add((X509Certificate) ((Certificate) it.next()));
                }
                return arrayList;
            case 3:
                int i2 = Build.VERSION.SDK_INT;
                DatabaseConfig databaseConfig = (DatabaseConfig) obj;
                // The plain name is used below API 23, for a null name (an in-memory database) or
                // when the no-backup option is off. Otherwise the file moves under the no-backup
                // directory: name "app.db" becomes the absolute path of noBackupFilesDir/app.db.
                if (i2 < 23 || databaseConfig.name == null || !databaseConfig.useNoBackupDir) {
                    Context context = databaseConfig.context;
                    OpenHelper openHelper = new OpenHelper(context, databaseConfig.name, new Callback(), databaseConfig.factory, databaseConfig.multiInstanceInvalidation);
                    openHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                    return openHelper;
                }
                Context context2 = databaseConfig.context;
                File noBackupFilesDir = context2.getNoBackupFilesDir();
                Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                OpenHelper openHelper2 = new OpenHelper(context2, new File(noBackupFilesDir, databaseConfig.name).getAbsolutePath(), new Callback(), databaseConfig.factory, databaseConfig.multiInstanceInvalidation);
                openHelper2.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                return openHelper2;
            case 4:
                OkHttpEngine clientEngine = (OkHttpEngine) obj;
                // A silent supervisor keeps one failed child from cancelling the others; the
                // engine's dispatcher and a debug name are added to that context.
                return CoroutinesUtilsKt.SilentSupervisor(null).plus(clientEngine.getDispatcher()).plus(new CoroutineName("ktor-okhttp-context"));
            case 5:
                // Fails fast when the field is null.
                ((OkHttpEngine) obj).getConfig().getClass();
                // The IO dispatcher is capped at 4 tasks running in parallel.
                return Dispatchers.getIO().limitedParallelism(4, null);
            case 6:
                // Only ChannelContent is supported; any other OutgoingContent subtype throws
                // ClassCastException.
                return ((ChannelContent) ((OutgoingContent) obj)).getChannel();
            case 7:
                return ((ResponseBody) obj).body;
            case 8:
                // The new array has one null slot per source, to be filled later.
                return new Stage[((Source[]) obj).length];
            case 9:
                return LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) obj);
            case 10:
                File file = (File) ((SingletonStore) obj).fileProvider.invoke();
                String absolutePath = file.getAbsolutePath();
                // The check and the add share one lock, so two stores racing to open the same path
                // cannot both register it.
                synchronized (SingletonStore.LOCK) {
                    Set set = SingletonStore.activeFiles;
                    if (!set.contains(absolutePath)) {
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                        set.add(absolutePath);
                    } else {
                        // The path is already in the shared set, meaning another store has claimed
                        // this file and not released it.
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                }
                return file;
            case 11:
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) obj;
                WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
                Intrinsics.checkNotNullExpressionValue(workDatabase, "workManagerImpl.workDatabase");
                // Rescheduling runs inside a database transaction; only after it commits are the
                // configured schedulers run against the same database.
                workDatabase.runInTransaction(new RescheduleWorkRunnable(workDatabase, 18, workManagerImpl));
                Schedulers.schedule(workManagerImpl.getConfiguration(), workManagerImpl.getWorkDatabase(), workManagerImpl.getSchedulers());
                return Unit.INSTANCE;
            case 12:
                File file2 = (File) ((Function0) obj).invoke();
                String name = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // substringAfterLast gives "" when the name has no dot. "settings.preferences_pb"
                // gives "preferences_pb" and passes, while "settings" gives "" and throws.
                if (StringsKt.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                    return file2;
                }
                throw new IllegalStateException(("File extension for file: " + file2 + " does not match required extension for Preferences file: preferences_pb").toString());
            case 13:
                return new PreferencesStore((DataStoreBuilder) obj);
            case 14:
                PolymorphicSerializer polymorphicBase = (PolymorphicSerializer) obj;
                // Builds an open polymorphic descriptor with no type parameters;
                // DescriptorBuilderLambda fills in its elements, and withContext ties it to the
                // serializer's base class.
                return ContextAwareKt.withContext(SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderLambda(9, polymorphicBase)), polymorphicBase.getBaseClass());
            case 15:
                // Builds only the first entry; an empty list throws IndexOutOfBoundsException.
                return ((Entry) ((ArrayList) obj).get(0)).build();
            case 16:
                PluginGeneratedSerialDescriptor classDescriptor = (PluginGeneratedSerialDescriptor) obj;
                // The hash covers both the descriptor and its type-parameter descriptors.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(classDescriptor, classDescriptor.getTypeParameterDescriptors$kotlinx_serialization_core());
            default:
                // Any index not matched above reaches this branch: an object-kind descriptor named
                // "kotlin.Unit" whose body DescriptorBuilderLambda fills in from the
                // ObjectSerializer.
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderLambda(11, (ObjectSerializer) obj));
        }
    }

    /**
     * Fixes index 0, so the wrapped function is called with the TLS-failure fallback to an empty
     * list.
     */
    public DispatchLambda(Function0 function) {
        super(0);
        this.index = 0;
        this.value = function;
    }
}
