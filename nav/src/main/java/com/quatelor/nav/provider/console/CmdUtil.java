package com.quatelor.nav.provider.console;

import com.quatelor.nav.Pose;

import java.io.File;
import java.io.IOException;

import org.eclipse.osgi.framework.console.CommandInterpreter;

public final class CmdUtil {

    private CmdUtil() {
    }

    /**
     * Print the given throwable to the provided command interpreter output.
     * 
     * @param ci
     *            output
     * @param t
     *            throwable
     */
    public static void printStackTrace(final CommandInterpreter ci, final Throwable t) {
        // Prints only the frames, not the throwable's own message. Each cause is then introduced
        // by a "Caused by" line and its own frames.
        for (final StackTraceElement e : t.getStackTrace()) {
            ci.println("\tat " + e);
        }
        if (t.getCause() != null) {
            ci.println("Caused by: " + t.getCause());
            printStackTrace(ci, t.getCause());
        }
    }

    /**
     * Print the causes of the given throwable to the provided command interpreter
     * output.
     * 
     * @param ci
     *            output
     * @param t
     *            throwable
     */
    public static void printCauseTrace(final CommandInterpreter ci, final Throwable t) {
        if (t.getCause() != null) {
            ci.println("\tCaused by: " + t.getCause());
            printCauseTrace(ci, t.getCause());
        }
    }

    /**
     * Print the causes of the given throwable as string for embedding it as
     * exception message.
     * 
     * @param t
     *            throwable
     * @return causes
     */
    public static String printCauseTrace(final Throwable t) {
        // A throwable with causes A, then B, gives "\n\tCaused by: A\n\tCaused by: B". With no
        // cause the result is "".
        if (t.getCause() == null) {
            return "";
        } else {
            return "\n\tCaused by: " + t.getCause() + printCauseTrace(t.getCause());
        }
    }

    /**
     * Read the next argument from the given command interpreter and interpret it
     * as double argument.
     * 
     * @param ci
     *            command interpreter
     * @return double argument or <code>null</code>
     */
    public static Double readDouble(final CommandInterpreter ci) {
        // A missing argument (null) and an unparsable one both throw RuntimeException here and
        // give null, with no message.
        try {
            return new Double(ci.nextArgument());
        } catch (final RuntimeException e) {
            return null;
        }
    }

    /**
     * Read the next argument from the given command interpreter and interpret it
     * as id argument. If no valid id is found, the negative value
     * <code>-1</code> is returned.
     * 
     * @param ci
     *            command interpreter
     * @return id or -1
     */
    public static int readId(final CommandInterpreter ci) {
        // A missing argument returns -1 without a message. 0 is a valid id. Negative numbers print
        // a message.
        final String arg = ci.nextArgument();
        if (arg == null) {
            return -1;
        }
        try {
            final int rid = Integer.parseInt(arg);
            if (rid >= 0) {
                return rid;
            }
            ci.println("Not a valid id: " + arg);
        } catch (final NumberFormatException e) {
            ci.println("Not a valid id: " + arg);
        }
        return -1;
    }

    /**
     * Read the next argument from the given command interpreter and interpret it
     * as integer argument.
     * 
     * @param ci
     *            command interpreter
     * @return integer or <code>null</code>
     */
    public static Integer readInt(final CommandInterpreter ci) {
        // Unlike readId, negative values are accepted.
        final String arg = ci.nextArgument();
        if (arg == null) {
            ci.println("Need an integer");
            return null;
        }
        try {
            return new Integer(arg);
        } catch (final NumberFormatException e) {
            ci.println("Not a valid integer: " + arg);
            return null;
        }
    }

    /**
     * Read one, two or three double arguments to build a position.
     * 
     * @param ci
     *            command interpreter
     * @return pose or null
     */
    public static Pose readPose(final CommandInterpreter ci) {
        return readPose(ci, true);
    }

    /**
     * Read one, two or three double arguments to build a position.
     * 
     * @param ci
     *            command interpreter
     * @param verbose
     *            verbose flag
     * @return pose or null
     */
    public static Pose readPose(final CommandInterpreter ci, final boolean verbose) {
        // Only x is required, and y and t default to 0. A bad y still consumes its argument, so "1
        // abc 2" gives x=1, y=0, t=2.
        double x, y, t;
        try {
            x = Double.parseDouble(ci.nextArgument());
        } catch (final RuntimeException e) {
            if (verbose) {
                ci.println("Need a valid pose argument");
            }
            return null;
        }
        try {
            y = Double.parseDouble(ci.nextArgument());
        } catch (final RuntimeException e) {
            y = 0;
        }
        try {
            t = Double.parseDouble(ci.nextArgument());
        } catch (final RuntimeException e) {
            t = 0;
        }
        return new Pose(x, y, t);
    }

    /**
     * Read a path from the console, i.e. a string which needs to resolve to a
     * valid file name.
     * 
     * @param ci
     *            command interpreter
     * @return file or null
     */
    public static File readPath(final CommandInterpreter ci) {
        try {
            final String path = ci.nextArgument();
            // A missing argument returns null without printing anything.
            if (path == null) {
                return null;
            }
            final File f = new File(path);
            // Used only to check the path. The returned File keeps the path as typed, not the
            // canonical form.
            f.getCanonicalPath(); // throws IOException for invalid paths
            return f;
        } catch (final RuntimeException e) {
            ci.println("Path argument invalid");
            return null;
        } catch (final IOException e) {
            ci.println("Path argument invalid");
            return null;
        }
    }

    /**
     * Format the given pose as string: "x / y / t" with 3 digits accuracy.
     * 
     * @param p
     *            pose
     * @return formatted string
     */
    public static String format(final Pose p) {
        // Uses the default locale, so the decimal separator may differ. For example, (1, 2.5,
        // 0.1234) gives "1.000 / 2.500 / 0.123".
        return String.format("%.3f / %.3f / %.3f", p.getX(), p.getY(), p.getTheta());
    }

}
