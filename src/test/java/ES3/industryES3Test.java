/*
 * Runs the industryES3 component through each way of building and calling it: from a folder
 * holding a copy of its archive, from options with no archive source, through the default
 * constructor, through main, and over RMI. Every call uses the same return matrix, weights 0.5,
 * 0.3 and 0.2, and 1000, with alpha 0.6 where it should succeed, so assertFigures holds the
 * expected results. Each route also checks that bad input or a disposed instance gives an error
 * instead of figures.
 */
package ES3;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.*;
import com.mathworks.toolbox.javabuilder.pooling.RemoteProxy;
import java.io.*;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class industryES3Test {
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /**
     * Command-line form of the same inputs: the three comma lists are the columns of sReturns,
     * followed by the weights, alpha 0.6 and 1000.
     */
    private static final String[] sArgs =
        "0.01,-0.02,0.03,-0.04,0.05 0.02,0.01,-0.03,-0.01,0 -0.01,0.02,0.01,-0.05,0.03 0.5 0.3 0.2 0.6 1000".split(" ");
    /**
     * Five rows by three columns; the number of weights must match the column count, which the
     * two-weight call in the options test relies on to fail.
     */
    private static final double[][] sReturns =
        {{0.01, 0.02, -0.01}, {-0.02, 0.01, 0.02}, {0.03, -0.03, 0.01}, {-0.04, -0.01, -0.05}, {0.05, 0, 0.03}};

    /**
     * Asks for six outputs; financialRiskCal fills lhs in place, so the returned array holds the
     * results.
     */
    private static Object[] risk(industryES3 component, double alpha, double... weights) throws MWException {
        Object[] lhs = new Object[6];
        component.financialRiskCal(lhs, new Object[] {sReturns, weights, alpha, 1000});
        return lhs;
    }

    private static void assertFigures(Object[] out) {
        assertEquals(-8, ((double[][]) out[0])[0][0], 1e-9);
        assertEquals(28.0 / 3, ((double[][]) out[1])[0][0], 1e-9);
        // The weighted rows give 0.009, -0.003, 0.008, -0.033 and 0.031, which sum to 0.012, and
        // 0.012 / 5 = 0.0024.
        assertEquals(0.0024, ((double[][]) out[4])[0][0], 1e-12);
    }

    @Test
    public void folderComponentRunsES3UntilDisposed() throws Exception {
        // The packaged archive is copied into the temporary folder so that the folder constructor
        // reads it from there.
        try (InputStream in = ES3MCRFactory.class.getResourceAsStream("ES3.ctf")) {
            Files.copy(in, new File(fFolder.getRoot(), "ES3.ctf").toPath());
        }
        industryES3 component = new industryES3(fFolder.getRoot().getPath());
        assertFigures(component.ES3(6, (Object[]) sArgs));
        component.dispose();
        // Once disposed, the same call must throw instead of running again.
        assertThrows(MWException.class, () -> component.ES3(6, (Object[]) sArgs));
    }

    @Test
    public void optionsWithoutSourceUseThePackagedArchive() throws Exception {
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(fFolder.getRoot().getPath()), null);
        industryES3 component = new industryES3(options);
        // Building the component must leave the caller's options untouched, yet the component must
        // still find its archive.
        assertNull(options.getCtfSource());
        assertFigures(risk(component, 0.6, 0.5, 0.3, 0.2));
        // Alpha 1 is rejected, and the message must name alpha.
        assertTrue(assertThrows(MWException.class, () -> risk(component, 1, 0.5, 0.3, 0.2)).getMessage().contains("alpha"));
        assertThrows(MWException.class, () -> risk(component, 0.6, 0.5, 0.5));
        component.dispose();
    }

    @Test
    public void disposeAllInstancesDisposesEveryInstance() throws Exception {
        industryES3 first = new industryES3(), second = new industryES3();
        industryES3.disposeAllInstances();
        assertThrows(MWException.class, () -> risk(first, 0.6, 0.5, 0.3, 0.2));
        assertThrows(MWException.class, () -> risk(second, 0.6, 0.5, 0.3, 0.2));
    }

    @Test
    public void mainPrintsTheFigures() {
        // System.out is swapped for a buffer so main's text can be checked, and the finally
        // restores it even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            industryES3.main(sArgs);
        } finally {
            System.setOut(out);
        }
        // The pattern allows any lines between ES and mu and after mu, and 28/3 is expected as
        // 9.33333.
        assertTrue(printed.toString(), printed.toString().matches("(?s)VaR = -8\nES = 9.33333\n.*mu = 0.0024\n.*"));
    }

    @Test
    public void remoteCallsRunTheComponent() throws Exception {
        industryES3 component = new industryES3();
        industryES3Remote exported = RemoteProxy.export(component, industryES3Remote.class);
        // Calling through the RMI stub makes the arguments and results cross the RMI transport
        // instead of being passed directly.
        industryES3Remote remote = (industryES3Remote) RemoteObject.toStub(exported);
        System.gc();
        double[] weights = {0.5, 0.3, 0.2};
        assertArrayEquals(risk(component, 0.6, weights), remote.financialRiskCal(6, sReturns, weights, 0.6, 1000));
        // The proxy turns the component's MWException into a RemoteException.
        assertThrows(RemoteException.class, () -> remote.financialRiskCal(6, sReturns, weights, 0, 1000));
        // The proxy forwards dispose to the component itself, so afterwards even the local
        // exported proxy fails.
        remote.dispose();
        assertThrows(RemoteException.class, () -> exported.financialRiskCal(6, sReturns, weights, 0.6, 1000));
    }
}
