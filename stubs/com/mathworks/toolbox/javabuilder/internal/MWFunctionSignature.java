// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature {
    final String fName;

    public MWFunctionSignature(int outputs, boolean varargout, String name, int inputs, boolean varargin) {
        fName = name;
    }
}
