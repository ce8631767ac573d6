/*
 * Declares a poolable remote form of the component's two functions and its disposal, where every
 * call may throw RemoteException.
 */
package ES3;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface industryES3Remote extends Poolable {
    
    public Object[] ES3(int nargout, Object... rhs)
        throws RemoteException;
    
    public Object[] financialRiskCal(int nargout, Object... rhs)
        throws RemoteException;
    
    public void dispose() throws RemoteException;
    
}
