/*
 * Starts the GUI application. It logs startup timing and sets the startup VM parameters. If the
 * system property install4j.trackStderr is true, it wraps stderr in a tracing stream. It forces
 * English results and the English default locale, then creates the Install4JApplication instance,
 * redirects its error log and starts it with the command-line arguments.
 */
package com.install4j

import com.ejt.internal.locale.Language
import com.ejt.internal.util.Timing
import com.install4j.runtime.installer.helper.InstallerUtil

import java.io.PrintStream
import java.util.Locale

object Install4JGUI {
    // Prints a stack trace after each line written to stderr, to show where the output comes from.
    private class TrackingErrorStream(private val target: PrintStream) : PrintStream(target, false) {
        override fun println(x: String?) {
            super.println(x)
            checkStderr(x)
        }

        override fun println() {
            super.println()
            checkStderr(null)
        }

        private fun checkStderr(line: String?) {
            // The trace goes to the wrapped stream rather than to this wrapper, so printing it
            // does not call the overridden println again and recurse.
            Throwable("stderr output: $line").printStackTrace(target)
        }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        Timing.log("GUI main")
        InstallerUtil.setStartupVmParameters()
        if (java.lang.Boolean.getBoolean("install4j.trackStderr")) {
            System.setErr(TrackingErrorStream(System.err))
        }

        Language.ENGLISH.setForceEnglishResultsForTestingOnly(true)
        Locale.setDefault(Locale.of("en"))
        Install4JApplication.createInstance(true)
        val install4JApplication = Install4JApplication.getInstance()
        install4JApplication.redirectErrorLog()
        install4JApplication.start(args)
    }
}
