// Stand-in for the MATLAB Runtime's Java API: runs a component's .m files in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR {
    private File fDir;

    private MWMCR(File dir) {
        fDir = dir;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
        String componentId, int[] version) throws MWException {
        File dir = new File(options.getExtractLocation().getPath(), componentId);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName + ".ctf"))) {
            ZipEntry e = zip.getNextEntry();
            if (e == null) {
                throw new IOException("no zip entries");
            }
            for (; e != null; e = zip.getNextEntry()) {
                File f = new File(dir, e.getName());
                f.getParentFile().mkdirs();
                if (!e.isDirectory()) {
                    Files.write(f.toPath(), zip.readAllBytes());
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot read " + componentName + ".ctf: " + e);
        }
        return new MWMCR(dir);
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        StringJoiner outs = new StringJoiner(",", "[", "]=");
        String print = "";
        for (int i = 0; i < lhs.size(); i++) {
            outs.add("o" + i);
            print += ";o=double(o" + i + ");printf('%d %d',size(o));printf(' %.17g',o');disp('')";
        }
        // Each call starts a new octave-cli process, so no workspace state carries over between
        // calls, unlike the MATLAB Runtime's single in-process session.
        String[] lines = run((lhs.isEmpty() ? "" : outs) + call(signature, rhs) + print).split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            String[] t = lines[lines.length - lhs.size() + i].split(" ");
            int rows = Integer.parseInt(t[0]), columns = Integer.parseInt(t[1]);
            double[][] v = new double[rows][columns];
            for (int k = 0; k < rows * columns; k++) {
                v[k / columns][k % columns] = Double.parseDouble(t[2 + k]);
            }
            // The outputs here are plain double[][] values, whereas the MATLAB Runtime fills lhs
            // with MWArray objects.
            lhs.set(i, v);
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        System.out.print(run(call(signature, Arrays.asList(args))));
    }

    /**
     * This stub only clears the folder so that later runs throw, whereas the MATLAB Runtime's
     * dispose also frees the runtime instance.
     */
    public void dispose() {
        fDir = null;
    }

    private static String call(MWFunctionSignature signature, List rhs) {
        StringJoiner args = new StringJoiner(",", signature.fName + "(", ");");
        for (Object o : rhs) {
            args.add(literal(o));
        }
        return args.toString();
    }

    private static String literal(Object o) {
        return o instanceof String ? "'" + ((String) o).replace("'", "''") + "'"
            : o instanceof double[][] ? Arrays.deepToString((Object[]) o).replace("], [", "];[")
            : o instanceof double[] ? Arrays.toString((double[]) o) : String.valueOf(o);
    }

    private String run(String code) throws MWException {
        if (fDir == null) {
            throw new MWException("The component is disposed");
        }
        try {
            Process p = new ProcessBuilder("octave-cli", "--no-history", "-q", "--eval",
                "addpath(" + literal(fDir.getPath()) + ");" + code).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) {
                throw new MWException(out.trim());
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}
