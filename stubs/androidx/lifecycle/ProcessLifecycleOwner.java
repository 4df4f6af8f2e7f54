// Stand-in for ProcessLifecycleOwner (lifecycle-process, an AAR): the process is started while any
// activity is; ON_START goes out when the first activity starts, ON_STOP when the last one stops.
// Its Lifecycle delivers events to observers through the observer's generated
// <Name>_LifecycleAdapter if there is one, else its @OnLifecycleEvent(event) methods.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;
    private Application application;

    private final ProcessLifecycle lifecycle = new ProcessLifecycle(this);
    private int startedActivities;

    private ProcessLifecycleOwner() {
    }

    // the single instance of the running application, hooked into its activity callbacks
    public static synchronized ProcessLifecycleOwner get() {
        Application app = currentApplication();
        if (instance == null || instance.application != app) {
            instance = new ProcessLifecycleOwner();
            instance.application = app;
            // Counting starts with the first get(), so activities already started are not counted,
            // unlike the library, which hooks in when the process starts.
            app.registerActivityLifecycleCallbacks(instance.new Counter());
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
    }

    private static class ProcessLifecycle extends Lifecycle {
        private final LifecycleOwner owner;
        private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
        private boolean started;

        ProcessLifecycle(LifecycleOwner owner) {
            this.owner = owner;
        }

        // an observer added while started is brought up to ON_START
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
            if (started) {
                // Only ON_START is replayed; the library also brings a new observer through
                // ON_CREATE, and through ON_RESUME while resumed.
                deliver(observer, Event.ON_START);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return started ? State.STARTED : State.CREATED;
        }

        void dispatch(Event event) {
            if (event == Event.ON_START || event == Event.ON_STOP) {
                started = event == Event.ON_START;
            }
            for (LifecycleObserver observer : observers) {
                deliver(observer, event);
            }
        }

        private void deliver(LifecycleObserver observer, Event event) {
            Class<?> type = observer.getClass();
            try {
                try {
                    Class<?> adapter = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
                    Constructor<?> constructor = adapter.getDeclaredConstructor(type);
                    constructor.setAccessible(true);
                    ((GeneratedAdapter) constructor.newInstance(observer)).callMethods(owner, event, false, null);
                    return;
                } catch (ClassNotFoundException noAdapter) {
                    // no generated adapter: call the annotated methods
                }
                for (Method method : type.getDeclaredMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    // ON_ANY methods never match here and inherited methods are not searched,
                    // while the library calls both.
                    if (on != null && on.value() == event) {
                        method.setAccessible(true);
                        method.invoke(observer);
                    }
                }
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private class Counter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                lifecycle.dispatch(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                // ON_STOP goes out at once, and ON_RESUME and ON_PAUSE are never sent; the library
                // delays ON_STOP briefly so a configuration change does not stop the process.
                lifecycle.dispatch(Lifecycle.Event.ON_STOP);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
