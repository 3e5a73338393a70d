package com.obnefen.eas.management3;

import java.io.File;
import java.util.Collections;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * Starts the console once per test run: the webapp of src/main/webapp in an embedded Jetty on
 * 127.0.0.1 at a free port, with the server stand-in bound by stubs/jetty-env.xml.
 */
public class ConsoleServer {

    /**
     * Stays null if start throws, so the next call deletes the directory and tries again.
     */
    private static String base;

    /**
     * Synchronized, so concurrent first callers start only one server.
     */
    public static synchronized String base() throws Exception {
        if (base == null) {
            // The server stand-in keeps its store and upload files here; each run starts empty.
            File config = new File("target/test-eas-config").getAbsoluteFile();
            delete(config);
            // Set before start, so it is in place when the webapp starts.
            System.setProperty("eas.config.dir", config.getPath());

            Server server = new Server();
            ServerConnector connector = new ServerConnector(server);
            connector.setHost("127.0.0.1");
            // Port 0 lets the system pick a free port, which getLocalPort reads once the server
            // has started.
            connector.setPort(0);
            server.addConnector(connector);

            WebAppContext context = new WebAppContext();
            context.setContextPath("/");
            context.setResourceBase(new File("src/main/webapp").getAbsolutePath());
            // Classes on the test class path are loaded ahead of the webapp's own, so tests and
            // webapp share one copy.
            context.setParentLoaderPriority(true);
            context.setTempDirectory(new File("target/test-jetty").getAbsoluteFile());
            EnvConfiguration env = new EnvConfiguration();
            env.setJettyEnvXml(new File("stubs/jetty-env.xml").toURI().toURL());
            context.setConfigurations(new Configuration[] {
                new WebInfConfiguration(), new WebXmlConfiguration(), env, new PlusConfiguration(),
                new JettyWebXmlConfiguration() });
            // Jasper's initializer, the InstanceManager attribute and the initializer starter
            // together let the JSP pages compile and run.
            context.setAttribute("org.eclipse.jetty.containerInitializers",
                Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
            context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
            context.addBean(new ServletContainerInitializersStarter(context), true);
            server.setHandler(context);
            server.start();
            base = "http://127.0.0.1:" + connector.getLocalPort();
        }
        return base;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a missing path, which ends the recursion;
        // delete then removes the file or does nothing.
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }
}
