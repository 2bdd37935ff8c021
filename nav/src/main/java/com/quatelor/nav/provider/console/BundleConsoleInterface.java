/*
 * Routes console command lines to CommandProvider services found through the OSGi service
 * registry. The constructor registers a listener for CommandProvider registrations and then
 * indexes the providers already registered. Each provider's public methods whose names start with
 * an underscore become commands named without it. Two structures are kept under the object's lock:
 * a map from command name to providers sorted by descending service ranking, and a list of all
 * providers sorted by class name for help output. The first word of a command line selects the
 * highest-ranked provider, whose method is called reflectively with an interpreter over the
 * remaining words; dispose detaches the listener.
 */
package com.quatelor.nav.provider.console;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;

public class BundleConsoleInterface implements OSGiConsoleInterface {

    /**
     * Caches the reflective command methods for each provider, so dispatch can look a method up by
     * command name and removal knows which command entries to drop.
     */
    private static final class CommandProviderInstance {
        private final CommandProvider _instance;

        private final int _rank;

        /**
         * Keyed by method name minus its leading underscore, so a public method _status maps to
         * command status. Methods sharing a name overwrite one another, leaving the last one
         * returned by getMethods.
         */
        private final Map<String, Method> _commands = new HashMap<String, Method>();

        private CommandProviderInstance(final CommandProvider instance, final int rank) {
            _instance = instance;
            _rank = rank;
            final Collection<String> providedCommands = new ArrayList<String>();
            for (final Method m : instance.getClass().getMethods()) {
                if (m.getName().startsWith("_")) {
                    final String command = m.getName().substring(1);
                    _commands.put(command, m);
                    providedCommands.add(command);
                }
            }
        }

        private void invoke(final String command, final CommandInterpreter ci) {
            try {
                // The method is called with the interpreter as its single argument. Any failure,
                // including a missing entry or an exception thrown by the command, is printed to
                // the interpreter instead of propagating.
                _commands.get(command).invoke(_instance, ci);
            } catch (final Exception e) {
                ci.printStackTrace(e);
            }
        }

    }

    /**
     * Maps a command name to the providers offering it, kept sorted by descending rank so index 0
     * wins. A command whose list becomes empty is removed from the map.
     */
    private final Map<String, List<CommandProviderInstance>> _commands = new HashMap<String, List<CommandProviderInstance>>();

    /**
     * Holds every registered provider, sorted by canonical class name; used for help text and for
     * finding a provider on removal.
     */
    private final List<CommandProviderInstance> _commandProviders = new LinkedList<CommandProviderInstance>();

    private final BundleContext _context;

    public BundleConsoleInterface(final BundleContext context) {
        _context = context;

        try {
            // The listener is added before existing services are queried, so a provider registered
            // in between is still seen.
            _context.addServiceListener(_listener, "(objectClass=" + CommandProvider.class.getName() + ")");
        } catch (final InvalidSyntaxException e) {
            throw new IllegalStateException("Error adding service listener", e);
        }
        Collection<ServiceReference<CommandProvider>> serviceReferences;
        try {
            // A null filter returns all CommandProvider services present at this moment.
            serviceReferences = context.getServiceReferences(CommandProvider.class, null);
        } catch (final InvalidSyntaxException e) {
            throw new IllegalStateException(e);
        }

        for (final ServiceReference<CommandProvider> ref : serviceReferences) {
            int rank = 0;
            // A missing ranking counts as 0; a set value is read as an Integer.
            final Object serviceRank = ref.getProperty(Constants.SERVICE_RANKING);
            if (serviceRank != null) {
                rank = (((Integer) serviceRank)).intValue();
            }
            final CommandProvider prov = context.getService(ref);
            addCommandProvider(prov, rank);
        }
    }

    public void dispose() {
        _context.removeServiceListener(_listener);
    }

    private final ServiceListener _listener = new ServiceListener() {

        @Override
        public void serviceChanged(final ServiceEvent event) {
            // REGISTERED adds the new provider with its ranking, UNREGISTERING removes it by
            // identity of the service object, and other event types are ignored.
            if (event.getType() == ServiceEvent.REGISTERED) {
                int rank = 0;
                final Object serviceRank = event.getServiceReference().getProperty(Constants.SERVICE_RANKING);
                if (serviceRank != null) {
                    rank = (((Integer) serviceRank)).intValue();
                }
                final CommandProvider prov = (CommandProvider) _context.getService(event.getServiceReference());
                addCommandProvider(prov, rank);
            } else if (event.getType() == ServiceEvent.UNREGISTERING) {
                final CommandProvider prov = (CommandProvider) _context.getService(event.getServiceReference());
                removeCommandProvider(prov);
            }
        }

    };

    // sort in descending order of rank
    private static final Comparator<CommandProviderInstance> SERVICE_RANK_COMPARATOR = new Comparator<CommandProviderInstance>() {
        @Override
        public int compare(final CommandProviderInstance o1, final CommandProviderInstance o2) {
            // Comparing o2 to o1 reverses the natural order, so rank 5 sorts before rank 0.
            return new Integer(o2._rank).compareTo(new Integer(o1._rank));
        }
    };

    // sort in ascending order of class name
    private static final Comparator<CommandProviderInstance> NAME_COMPARATOR = new Comparator<CommandProviderInstance>() {
        @Override
        public int compare(final CommandProviderInstance o1, final CommandProviderInstance o2) {
            return o1._instance.getClass().getCanonicalName()
                    .compareTo(o2._instance.getClass().getCanonicalName());
        }
    };

    /**
     * Synchronized because it runs from the constructor and also from framework threads through
     * the listener.
     */
    private synchronized void addCommandProvider(final CommandProvider prov, final int rank) {
        final CommandProviderInstance provInst = new CommandProviderInstance(prov, rank);
        for (final Method m : prov.getClass().getMethods()) {
            if (m.getName().startsWith("_")) {
                final String command = m.getName().substring(1);

                List<CommandProviderInstance> list = _commands.get(command);
                if (list == null) {
                    list = new ArrayList<CommandProviderInstance>();
                    _commands.put(command, list);
                }
                list.add(provInst);
                // The sort is stable, so among equal ranks the provider added first stays in front
                // and keeps the command. For example, a list with rank 0 becomes [5, 0] after
                // adding a rank 5 provider.
                Collections.sort(list, SERVICE_RANK_COMPARATOR);
            }
        }
        _commandProviders.add(provInst);
        Collections.sort(_commandProviders, NAME_COMPARATOR);
    }

    /**
     * Matches by object identity and removes the provider from the name-sorted list, then from
     * every command list it contributed to, dropping commands left without providers. Only the
     * first match is removed.
     */
    private synchronized void removeCommandProvider(final CommandProvider prov) {
        for (final Iterator<CommandProviderInstance> iter = _commandProviders.iterator(); iter.hasNext();) {
            final CommandProviderInstance provInst = iter.next();
            if (provInst._instance == prov) {
                iter.remove();
                for (final String command : provInst._commands.keySet()) {
                    final List<CommandProviderInstance> list = _commands.get(command);
                    if (list != null) {
                        list.remove(provInst);
                        if (list.isEmpty()) {
                            _commands.remove(command);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void invoke(final String commandLine, final Writer writer) {
        // Splits on single spaces, so repeated spaces produce empty arguments. The first word is
        // the command; the rest become interpreter arguments.
        String[] args = commandLine.split(" ");
        if (args.length == 0) {
            return;
        }
        final String command = args[0];

        args = Arrays.copyOfRange(args, 1, args.length);

        final CommandInterpreterImpl ci = new CommandInterpreterImpl(args, writer);

        // help is answered before the lookup, so a provider method named _help is never reached.
        if ("help".equals(command)) {
            ci.println(getHelp());
            return;
        }

        // The providers can change on a framework thread, so the lookup holds the lock; the
        // command itself runs without it.
        final CommandProviderInstance provider;
        synchronized (this) {
            final List<CommandProviderInstance> commandProviders = _commands.get(command);
            // Takes the highest-ranked provider for the command.
            provider = commandProviders == null ? null : commandProviders.get(0);
        }
        // An unknown command prints a notice followed by the combined help text.
        if (provider == null) {
            ci.println("No command registered: " + command);
            ci.println(getHelp());
            return;
        }
        provider.invoke(command, ci);
    }

    @Override
    public String invoke(final String commandLine) {
        // Collects output in memory. The interpreter flushes the writer after each print, so the
        // bytes are in the buffer when they are read back with the platform default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final Writer writer = new OutputStreamWriter(baos);
        invoke(commandLine, writer);
        return baos.toString();
    }

    public synchronized String getHelp() {
        final StringBuilder sb = new StringBuilder();

        for (final CommandProviderInstance e : _commandProviders) {
            sb.append(e._instance.getHelp());
        }

        return sb.toString();
    }

    /**
     * Lists each provider's class name and rank in class-name order, then its commands, each
     * indented by a tab.
     */
    public synchronized String getDebugHelp() {
        final StringBuilder sb = new StringBuilder();

        for (final CommandProviderInstance e : _commandProviders) {
            sb.append(e._instance.getClass().getCanonicalName()).append(" rank ").append(e._rank).append("\n");
            for (final String c : e._commands.keySet()) {
                sb.append("\t").append(c).append("\n");
            }
        }

        return sb.toString();

    }

}
