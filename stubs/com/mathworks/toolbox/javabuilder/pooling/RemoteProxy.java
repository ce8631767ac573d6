// Stand-in for the MATLAB Runtime's remoting: serves a component instance over RMI.
package com.mathworks.toolbox.javabuilder.pooling;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteProxy {
    private RemoteProxy() { }

    /** Exports, and returns, a T whose calls run the instance's method of the same name. */
    public static <T extends Poolable> T export(Object instance, Class<T> type) throws RemoteException {
        T proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            try {
                return instance.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(instance, args);
            } catch (InvocationTargetException e) {
                throw new RemoteException(e.getCause().getMessage(), e.getCause());
            }
        }));
        UnicastRemoteObject.exportObject(proxy, 0);
        return proxy;
    }
}
