/*
 * Starts an embedded framework and registers two command providers with different rankings. Checks
 * that the console interface sends a command to the highest-ranked provider, joins all help texts
 * in rank order, and falls back to the lower provider once the higher one is unregistered.
 */
package com.quatelor.nav.provider.console;

import static org.junit.Assert.assertEquals;

import com.quatelor.nav.provider.EmbeddedEquinox;

import java.util.Hashtable;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceRegistration;
import org.osgi.framework.launch.Framework;

public class BundleConsoleInterfaceTest {

	/**
	 * Under the Equinox CommandProvider convention, a public method named with a leading
	 * underscore and taking a CommandInterpreter is the command of that name.
	 */
	public static class Low implements CommandProvider {
		public void _hello(final CommandInterpreter ci) {
			ci.print("low says hello " + ci.nextArgument());
		}

		@Override
		public String getHelp() {
			return "low help;";
		}
	}

	public static class High implements CommandProvider {
		public void _hello(final CommandInterpreter ci) {
			ci.print("high says hello " + ci.nextArgument());
		}

		@Override
		public String getHelp() {
			return "high help;";
		}
	}

	@Test
	public void highestRankedProviderAnswers() throws Exception {
		final Framework framework = EmbeddedEquinox.start("console");
		try {
			final BundleContext context = framework.getBundleContext();
			// Low is registered before the console exists, High afterwards (service listener)
			context.registerService(CommandProvider.class, new Low(), null);
			final BundleConsoleInterface console = new BundleConsoleInterface(context);
			final Hashtable<String, Object> ranked = new Hashtable<String, Object>();
			// Ranking 10 puts High above Low, which was registered without properties.
			ranked.put(Constants.SERVICE_RANKING, 10);
			final ServiceRegistration<CommandProvider> high = context.registerService(CommandProvider.class,
					new High(), ranked);

			assertEquals("high says hello bob", console.invoke("hello bob"));
			// Help texts are joined highest rank first, with one newline at the end.
			assertEquals("high help;low help;\n", console.invoke("help"));
			high.unregister();
			assertEquals("low says hello bob", console.invoke("hello bob"));
			// An unknown command is reported, followed by the help of the providers still
			// registered.
			assertEquals("No command registered: nope\nlow help;\n", console.invoke("nope"));
			console.dispose();
		} finally {
			EmbeddedEquinox.stop(framework);
		}
	}
}
