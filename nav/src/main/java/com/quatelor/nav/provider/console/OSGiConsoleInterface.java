/*
 * Runs a console command line, writing the output to a writer or returning it as a string.
 */
package com.quatelor.nav.provider.console;

import java.io.Writer;

public interface OSGiConsoleInterface {

    public void invoke(String commandLine, final Writer writer);

    public String invoke(String commandLine);

}
