/*
 * A multi-role helper whose target, payload and paused fields mean different things depending on
 * which constructor set kind. Kind 1 builds Gson object constructors from registered instance
 * creators. Kind 2 wraps a SingleObserver with a Consumer run on subscribe, and kind 3 reads and
 * caches a string resource from a Context. Kind 4 tracks requests in a weakly held active set plus
 * a waiting list, and the other int kinds guard a lazily built action queue with a plain lock
 * object. Each method casts the fields to the types its own kind stores, so calling it on another
 * kind fails with ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.util.Log;

import app.problem.DispatchAdapter;
import app.resource.DefinitionRegistry;
import app.ui.views.ViewUtils;
import app.rx.disposable.Disposable;
import disposal.EmptyDisposable;
import functions.Consumer;
import observers.SingleObserver;
import reflection.ReflectionUtil;
import requests.Request;
import requests.TrackedRequest;
import resources.ResourceUtils;
import types.BaseAdapter;
import util.CollectionUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ObserverWrapper implements SingleObserver {
    public final int kind;
    public final Object target;
    /**
     * Holds the instance-creation filter list for kind 1, the Consumer for kind 2, the cached
     * resource string for kind 3, the waiting request list for kind 4, or the action queue for the
     * remaining kinds.
     */
    public Object payload;
    /**
     * Reused per kind: the unsafe-allocation switch (kind 1), a terminal latch (kind 2), a
     * looked-up-once flag (kind 3), the pause state (kind 4) and a draining flag for the action
     * queue.
     */
    public boolean paused;

    public ObserverWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // Elements of a set backed by a WeakHashMap are held weakly, so active requests
                // that nothing else references can vanish from it; the waiting list in payload
                // holds strong references.
                target = Collections.newSetFromMap(new WeakHashMap<>());
                payload = new ArrayList();
                break;
            default:
                target = new Object();
                break;
        }
    }

    public static String getInstantiationError(Class c) {
        int modifiers = c.getModifiers();
        // Interfaces also carry the abstract modifier, so this check must come first, or an
        // interface would get the abstract-class message.
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .concat(c.getName());
        } else if (Modifier.isAbstract(modifiers)) {
            String Rtext = "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    + c.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
            return Rtext;
        }
        return null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kind 2 only: target is the downstream observer and payload the Consumer that sees the
        // upstream disposable first.
        SingleObserver observer = (SingleObserver) this.target;
        try {
            ((Consumer) payload).accept(d);
        } catch (Throwable ex) {
            DefinitionRegistry.rethrowIfFatal(ex);
            // The latch is set before the observer is told, so later onSuccess calls are dropped
            // and onError calls are routed away from the observer.
            paused = true;
            // the subscription callback failed, so report the error downstream instead
            d.dispose();
            // The observer still gets an onSubscribe, with the empty disposable in place of the
            // disposed one, before onError, so it sees subscribe before the terminal event.
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(ex);
            return;
        }
        observer.onSubscribe(d);
    }

    /**
     * Kind 4 only. A null request reports true. Otherwise the request is cleared only if it was
     * found in the active set or the waiting list.
     */
    public boolean removeTask(Request task) {
        if (task == null) {
            return true;
        }
        // Both removals always run, so a request present in both collections leaves both.
        boolean removedFromActive = ((Set) this.target).remove(task);
        boolean removedFromWaiting = ((ArrayList) this.payload).remove(task);
        boolean ok = removedFromActive || removedFromWaiting;
        if (ok) {
            ((TrackedRequest) task).clear();
        }
        return ok;
    }

    /**
     * Tries, in order: registered instance creators, enum collection cases, a declared no-args
     * constructor, well-known collection and map substitutes, then errors or unsafe allocation.
     * Error cases return an object built from a message instead of throwing here.
     */
    @SuppressWarnings({"unchecked", "IllegalCatch"})
    public com.google.gson.internal.ObjectConstructor createInstance(BaseAdapter baseAdapter, boolean nonNull) {
        // A creator keyed by the full generic type wins over one keyed by the raw class; for
        // example, one registered for List<String> is used before one registered for List.
        Type type = baseAdapter.getType();
        Class rawClass = baseAdapter.getRawType();
        Map instanceCreators = (Map) this.target;
        // look for a registered instance creator
        com.google.gson.InstanceCreator typeCreator = (com.google.gson.InstanceCreator) instanceCreators.get(type);
        if (typeCreator != null) {
            // Both lambdas pass the full generic type, even when the creator was found under the
            // raw class.
            return () -> typeCreator.createInstance(type);
        }
        com.google.gson.InstanceCreator rawTypeCreator = (com.google.gson.InstanceCreator) instanceCreators.get(rawClass);
        if (rawTypeCreator != null) {
            return () -> rawTypeCreator.createInstance(type);
        }

        com.google.gson.internal.b ctor = null;

        // These are handled before the constructor search because EnumSet is abstract and EnumMap
        // has no no-args constructor.
        if (EnumSet.class.isAssignableFrom(rawClass)) {
            ctor = new com.google.gson.internal.b(0, type);
        } else if (rawClass == EnumMap.class) {
            ctor = new com.google.gson.internal.b(1, type);
        }

        if (ctor != null) {
            return ctor;
        }

        com.google.gson.internal.f_2.f((List) payload);

        com.google.gson.internal.ObjectConstructor defaultConstructor = null;
        if (!Modifier.isAbstract(rawClass.getModifiers())) {
            Constructor constructor = null;
            try {
                // getDeclaredConstructor also finds private no-args constructors, which is why
                // setAccessible is attempted next.
                constructor = rawClass.getDeclaredConstructor();
            } catch (NoSuchMethodException ignored) {
                // No-args constructor not found, try the fallbacks below
            }
            if (constructor != null) {
                ViewUtils helper = ReflectionUtil.helper;
                String exceptionMessage;
                // A failure here does not abort the lookup. The message is kept and returned in
                // place of a working constructor.
                try {
                    constructor.setAccessible(true);
                    exceptionMessage = null;
                } catch (Exception e) {
                    exceptionMessage = "Failed making constructor '" + ReflectionUtil.describe(constructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.getMessage() + ReflectionUtil.messageSuffix(e);
                }
                if (exceptionMessage == null) {
                    defaultConstructor = new DispatchAdapter(constructor, 20);
                } else {
                    defaultConstructor = new com.google.gson.internal.a_2(exceptionMessage, 1);
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        // Unfortunately, some common classes do not have a no-arg constructor. Try to use well known classes in their place.
        if (Collection.class.isAssignableFrom(rawClass)) {
            if (rawClass.isAssignableFrom(ArrayList.class)) {
                defaultConstructor = new androidx.core.view.accessibility.a_2(23);
            } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
                defaultConstructor = new androidx.core.view.accessibility.a_2(24);
            } else if (rawClass.isAssignableFrom(TreeSet.class)) {
                defaultConstructor = new androidx.core.view.accessibility.a_2(25);
            } else if (rawClass.isAssignableFrom(ArrayDeque.class)) {
                defaultConstructor = new androidx.core.view.accessibility.a_2(26);
            }
        } else if (Map.class.isAssignableFrom(rawClass)) {
            // the tree map is only used when the keys are known to be strings
            boolean stringKeys = false;
            // A raw, unparameterized Map keeps stringKeys true. Map<String, X> also qualifies,
            // while Map<Integer, X> turns it false and falls through to LinkedHashMap.
            if (rawClass.isAssignableFrom(com.google.gson.internal.LinkedTreeMap.class)) {
                stringKeys = true;
                if (type instanceof ParameterizedType) {
                    Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    // An empty type-argument array counts as non-string keys.
                    stringKeys = typeArguments.length != 0
                            && com.google.gson.internal.f_2.h(typeArguments[0]) == String.class;
                }
            }
            if (stringKeys) {
                defaultConstructor = new androidx.core.view.accessibility.a_2(18);
            } else if (rawClass.isAssignableFrom(LinkedHashMap.class)) {
                defaultConstructor = new androidx.core.view.accessibility.a_2(19);
            } else if (rawClass.isAssignableFrom(TreeMap.class)) {
                defaultConstructor = new androidx.core.view.accessibility.a_2(20);
            } else if (rawClass.isAssignableFrom(ConcurrentHashMap.class)) {
                defaultConstructor = new androidx.core.view.accessibility.a_2(21);
            } else if (rawClass.isAssignableFrom(ConcurrentSkipListMap.class)) {
                defaultConstructor = new androidx.core.view.accessibility.a_2(22);
            }
        }

        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        // finally try unsafe
        String exceptionMessage = getInstantiationError(rawClass);
        if (exceptionMessage != null) {
            return new com.google.gson.internal.a_2(exceptionMessage, 0);
        } else if (!nonNull){
            String errorMessage = "Unable to create instance of " + rawClass + "; Register an InstanceCreator or a TypeAdapter for this type.";
            return new com.google.gson.internal.a_2(errorMessage, 2);
        } else {
            com.google.gson.internal.ObjectConstructor creationStrategy;
            // paused here holds the allowUnsafe value given to the kind 1 constructor.
            if (paused) {
                creationStrategy = new DispatchAdapter(rawClass, 21);
            } else {
                String errorMessage = "Unable to create instance of " + rawClass + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
                // The R8 hint is added only when reflection reports no declared constructors at
                // all.
                if (rawClass.getDeclaredConstructors().length == 0) {
                    errorMessage += " Or adjust your R8 configuration to keep the no-args constructor of the class.";
                }
                creationStrategy = new com.google.gson.internal.a_2(errorMessage, 3);
            }
            return creationStrategy;
        }
    }

    /**
     * Kind 3 only. The first call looks up the resource and caches the result in payload, and
     * setting paused makes later calls skip the lookup. A null result is cached the same way.
     */
    public String getUnityVersion() {
        if (!paused) {
            Context context = (Context)this.target;
            int id = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
            String retVal = null;
            // An id of 0 is treated as a missing resource, leaving null to be cached.
            if (id != 0) {
                retVal = context.getResources().getString(id);
                String message = "Unity Editor version is: ".concat(retVal);
                // The message is logged only when verbose logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
            }
            this.payload = retVal;
            paused = true;
        }
        // Return the cached value
        if ((String)this.payload != null) {
            return (String)this.payload;
        }
        return null;
    }

    /**
     * Kind 4 only. Requests that are complete, or whose status is 6, are left alone. Each other
     * request is cleared, then restarted at once or, while paused, parked in the waiting list.
     */
    public void disposeFinished() {
        List<Request> tCopy = CollectionUtils.toList((Set) this.target);
        int size = tCopy.size();

        for(int i = 0; i < size; ++i) {
            TrackedRequest task = (TrackedRequest) tCopy.get(i);
            if (!task.isComplete()) {
                boolean cleared;
                // The status is read under the request's own lock, since another thread may be
                // changing it.
                synchronized (task.lock) {
                    cleared = task.status == 6;
                }
                if (!cleared) {
                    task.clear();

                    if (!paused) {
                        // restart right away unless paused
                        task.begin();
                    } else {
                        ((ArrayList) this.payload).add(task);
                    }
                }
            }
        }
    }

    public void enqueue(CompletionNotifier action) {
        // The queue is created lazily under the target lock, so two first calls racing cannot each
        // install a separate queue.
        synchronized (this.target) {
            if ((ArrayDeque<CompletionNotifier>) this.payload == null) {
                payload = new ArrayDeque<CompletionNotifier>();
            }
            ((ArrayDeque<CompletionNotifier>) payload).add(action);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return ((Map) this.target).toString();
            case 4:
                return super.toString() + "{numRequests=" + ((Set) this.target).size() + ", isPaused=" + this.paused + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The first caller claims the drain by setting paused, and concurrent callers return at once,
     * as does a call made before any enqueue. Actions run outside the lock, so enqueue calls made
     * during a drain are not blocked and their actions are polled by the same loop.
     */
    public void drainQueue(HashSetTypeToken set) {
        synchronized (this.target) {
            if ((ArrayDeque<CompletionNotifier>) this.payload == null || this.paused) {
                return;
            }
            this.paused = true;
        }

        while (true) {
            CompletionNotifier action;
            synchronized (this.target) {
                action = (CompletionNotifier) ((ArrayDeque<CompletionNotifier>) this.payload).poll();
                // The flag is cleared in the same locked block that finds the queue empty, so no
                // action can be added between the empty check and the release.
                if (action == null) {
                    this.paused = false;
                    return;
                }
            }
            action.notifyComplete(set);
        }
    }

    /**
     * Kind 2: paused starts false, so callbacks pass through until the Consumer in onSubscribe
     * throws.
     */
    public ObserverWrapper(SingleObserver observer, Consumer consumer) {
        this.kind = 2;
        this.target = observer;
        this.payload = consumer;
    }

    @Override
    public void onError(Throwable e) {
        // After the subscribe callback failed, the observer has already received an error, so a
        // second error goes to reportError instead.
        if (this.paused) {
            ViewUtils.reportError(e);
            return;
        }
        ((SingleObserver) this.target).onError(e);
    }

    @Override
    public void onSuccess(Object t) {
        if (this.paused) {
            return;
        }
        ((SingleObserver) this.target).onSuccess(t);
    }

    /**
     * Kind 3: payload starts null and paused false, which means the resource has not been looked
     * up yet.
     */
    public ObserverWrapper(Context context) {
        this.kind = 3;
        this.paused = false;
        this.target = context;
    }

    /**
     * Kind 1: the filter list is passed on during createInstance, and allowUnsafe decides the last
     * fallback for non-null requests.
     */
    public ObserverWrapper(Map instanceCreators, boolean allowUnsafe, List filters) {
        this.kind = 1;
        this.target = instanceCreators;
        this.paused = allowUnsafe;
        this.payload = filters;
    }
}
