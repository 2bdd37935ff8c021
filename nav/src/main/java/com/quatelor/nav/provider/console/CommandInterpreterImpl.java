/*
 * Implements the console's command interpreter over a fixed argument array and a Writer. Arguments
 * are handed out one at a time in order, and all printing goes to the writer, flushed after each
 * write. Running nested commands, printing dictionaries and printing bundle resources throw
 * UnsupportedOperationException.
 */
package com.quatelor.nav.provider.console;

import java.io.IOException;
import java.io.Writer;
import java.util.Dictionary;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.osgi.framework.Bundle;

public class CommandInterpreterImpl implements CommandInterpreter {

    private final String[] _arguments;

    /**
     * Index of the next argument to return; once it passes the end, nextArgument yields null.
     */
    private int _argumentIndex = 0;

    private final Writer _writer;

    private static final String NOT_IMPLEMENTED = "Not implemented";

    public CommandInterpreterImpl(final String[] arguments, final Writer writer) {
        _arguments = arguments;
        _argumentIndex = 0;
        _writer = writer;
    }

    @Override
    public String nextArgument() {
        if (_argumentIndex < _arguments.length) {
            return _arguments[_argumentIndex++];
        } else {
            return null;
        }
    }

    @Override
    public Object execute(final String cmd) {
        throw new UnsupportedOperationException(NOT_IMPLEMENTED);
    }

    @Override
    public void print(final Object o) {
        try {
            // Write failures are swallowed, so output is best effort and the command keeps
            // running.
            _writer.write(o.toString());
            _writer.flush();
        } catch (final IOException e1) {
            // ignore
        }
    }

    @Override
    public void println() {
        print("\n");
    }

    @Override
    public void println(final Object o) {
        print(o);
        println();
    }

    @Override
    public void printStackTrace(final Throwable t) {
        // Prints only the stack frames, one per line, without the exception message or its causes.
        for (final StackTraceElement e : t.getStackTrace()) {
            println(e);
        }
    }

    @Override
    public void printDictionary(final Dictionary<?, ?> dic, final String title) {
        throw new UnsupportedOperationException(NOT_IMPLEMENTED);
    }

    @Override
    public void printBundleResource(final Bundle bundle, final String resource) {
        throw new UnsupportedOperationException(NOT_IMPLEMENTED);
    }

}
