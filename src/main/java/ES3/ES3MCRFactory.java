package ES3;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Builds the runtime instance for this component, filling in the default archive source when the
 * caller's options leave it unset.
 */
public class ES3MCRFactory {
    private static final String sComponentId = "ES3_5695EB7D516728A828A08046BB69A7BC";

    /**
     * Default options extract the archive to the cache and read it through this class's class
     * loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(ES3MCRFactory.class)
        );

    private ES3MCRFactory() { }

    /**
     * Creates a {@link com.mathworks.toolbox.javabuilder.internal.MWMCR} instance that will be used to
     * run this CTF archive. The MCR can then be used to construct individual component instances.
     * @param componentOptions Options used by the MCR to locate and/or extract the CTF archive
     * @return A newly created MCR instance
     * @throws MWException An error has occurred during the function call
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // The caller's options must not be null. When they lack a source, a copy is changed, so
        // the caller's object is left as it was.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(componentOptions, ES3MCRFactory.class, sComponentName, 
            sComponentId, new int[]{9, 2, 0});
    }
    
    /**
     * Creates a {@link com.mathworks.toolbox.javabuilder.internal.MWMCR} instance that will be used to
     * run this CTF archive. The MCR can then be used to construct individual component instances.
     * @return A newly created MCR instance
     * @throws MWException An error has occurred during the function call
     */
    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }
    
    /**
     * This is a compile-time constant, so it is set before newInstance runs even though it is
     * declared after it.
     */
    private static final String sComponentName = "ES3";
}
