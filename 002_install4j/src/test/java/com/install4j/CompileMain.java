package com.install4j;

import com.install4j.framework.StartupOptions;

/**
 * Runs the command-line compiler behind the licence check, as Install4JApplication does after a
 * valid key: arguments, initialization, the project, then the compilation.
 */
public class CompileMain {
    public static void main(String[] args) throws Exception {
        Install4JApplication.createInstance(false);
        Install4JApplication application = Install4JApplication.getInstance();
        StartupOptions.Arguments arguments = application.createStartupOptions().parse(args);
        application.processArguments(arguments);
        application.applyArguments(arguments);
        application.initialize(null);
        com.install4j.framework.config.ProjectBase project = application.loadProject(arguments.getProjectFile());
        application.logOverrides(project);
        application.compileProject(project);
    }
}
