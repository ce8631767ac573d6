package ES3;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class industryES3 extends MWComponentInstance<industryES3> {    
    /**
     * Holds every constructed instance so disposeAllInstances can free them. Reads and writes
     * happen only under the class lock.
     */
    private static final Set<Disposable> sInstances = new HashSet<>();    
    
    
    
    
    
    private static final MWFunctionSignature sES3Signature =
        new MWFunctionSignature(6, false, "ES3", 8, false);

    private static final MWFunctionSignature sFinancialRiskCalSignature =
        new MWFunctionSignature(6, false, "financialRiskCal", 4, false);

    private industryES3(MWMCR mcr) throws MWException {
        super(mcr);
        // add this to sInstances
        synchronized(industryES3.class) {
            // Registration comes after super(mcr), so an instance whose runtime fails to start is
            // never added.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the industryES3 class.
     */
    public industryES3() throws MWException {
        this(ES3MCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path) {
        // The same path serves both as the extraction location and as the directory the archive is
        // read from.
        return new MWComponentOptions(new MWCtfExtractLocation(path), new MWCtfDirectorySource(path));
    }
    
    /**
     * @param path Path from which to load the CTF archive
     * @throws MWException An error has occurred during the function call
     */
    public industryES3(String path) throws MWException {
        this(ES3MCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
     * @param componentOptions Options used by the MCR to look up and/or extract the CTF archive
     * @throws MWException An error has occurred during the function call
     */
    public industryES3(MWComponentOptions componentOptions) throws MWException {
        this(ES3MCRFactory.newInstance(componentOptions));
    }
    
    /** Frees native resources associated with this object */
    @Override
    public void dispose() {
        // Removal is in finally, so the instance leaves sInstances even if the superclass dispose
        // throws.
        try {
            // call the superclass dispose()
            super.dispose();
        } finally {
            // make sure we remove this from sInstances
            synchronized(industryES3.class) {
                sInstances.remove(this);
            }
        }
    }

    
    /**
     * Runs ES3 as a program with the command-line arguments. Any failure is printed, not rethrown.
     */
    public static void main (String[] args) {
        try {
            MWMCR mcr = ES3MCRFactory.newInstance();
            mcr.runMain( sES3Signature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        } 
    }
    
    /** Calls dispose method for every instance of this class */
    public static void disposeAllInstances()
    {
        synchronized(industryES3.class) {
            for (Disposable i : sInstances.toArray(new Disposable[0])) {
                i.dispose();
            }
            sInstances.clear();
        }
    }
    
    
    
    public void ES3(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sES3Signature);
    }

    
    public void ES3(Object[] lhs, Object[]rhs) throws MWException
    {
        // Arrays.asList writes through, so results put into lhs land in the caller's array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sES3Signature);
    }
    
    public Object[] ES3(int nargout, Object... rhs) throws MWException
    {
        // Results arrive through the list view of this array. For example, nargout 2 yields a
        // two-element array, and nargout 0 yields an empty one.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sES3Signature),
                    sES3Signature);
        return lhs;
    }

    
    
    
    public void financialRiskCal(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sFinancialRiskCalSignature);
    }

    
    public void financialRiskCal(Object[] lhs, Object[]rhs) throws MWException
    {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sFinancialRiskCalSignature);
    }
    
    public Object[] financialRiskCal(int nargout, Object... rhs) throws MWException
    {
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sFinancialRiskCalSignature),
                    sFinancialRiskCalSignature);
        return lhs;
    }

}
