// Stand-in for Lifecycle (renamed e_2): keeps observers and delivers events to them, through the
// observer's generated <Name>_LifecycleAdapter if there is one, else its @p(event) methods.
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class e_2 {
    public enum a_2 { ON_START, ON_PAUSE, ON_STOP }

    private final i owner;
    private final List<h_2> observers = new CopyOnWriteArrayList<>();
    private boolean started;

    e_2(i owner) {
        this.owner = owner;
    }

    // addObserver: an observer added while started is brought up to ON_START
    public void a(h_2 observer) {
        observers.add(observer);
        if (started) {
            deliver(observer, a_2.ON_START);
        }
    }

    void dispatch(a_2 event) {
        if (event == a_2.ON_START || event == a_2.ON_STOP) {
            started = event == a_2.ON_START;
        }
        for (h_2 observer : observers) {
            deliver(observer, event);
        }
    }

    private void deliver(h_2 observer, a_2 event) {
        Class<?> type = observer.getClass();
        try {
            try {
                Class<?> adapter = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
                Constructor<?> constructor = adapter.getDeclaredConstructor(type);
                constructor.setAccessible(true);
                ((d_2) constructor.newInstance(observer)).a(owner, event, false, null);
                return;
            } catch (ClassNotFoundException noAdapter) {
                // no generated adapter: call the annotated methods
            }
            for (Method method : type.getDeclaredMethods()) {
                p on = method.getAnnotation(p.class);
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
