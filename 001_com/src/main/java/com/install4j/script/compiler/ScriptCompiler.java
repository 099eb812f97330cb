package com.install4j.script.compiler;

import com.common.editor.code.classpath.ClassPathEntry;
import com.common.editor.compile.CompilationException;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.config.model.ContentType;
import com.install4j.config.model.Phase;
import com.install4j.config.settings.JavaSettings;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * Compiles scripts with the Java compiler of the running JDK against the main JAR, the class path
 * entries and the custom code class loader's URLs.
 */
public class ScriptCompiler {
    private static final String DEFAULT_CLASS_NAME = "Script";
    private static ScriptCompiler instance;

    private ClassLoader classLoader;
    private List<ClassPathEntry> classPath = new ArrayList<>();
    private File mainJar;

    public static synchronized ScriptCompiler getInstance() {
        if (instance == null) {
            instance = new ScriptCompiler();
        }
        return instance;
    }

    /**
     * The custom code class loader; the files of its URLs are added to the class path. Null for
     * none.
     */
    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public void setClassPath(List<ClassPathEntry> classPath, File mainJar) {
        this.classPath = classPath;
        this.mainJar = mainJar;
    }

    /**
     * Compiles the code wrapped as the descriptor of type, phase, return type and parameters
     * implies. A null class name compiles as "Script", null component and context classes are
     * those of the type and phase. The class file is written to outputDir, or discarded if it is
     * null. jdkSettings (may be null) name the JDK whose classes the code is compiled against.
     */
    public void compile(String code, String className, File outputDir, ContentType componentType, Class componentClass, Class contextClass,
                        Phase phase, Class returnType, ScriptParameter[] parameters, JavaSettings jdkSettings) throws CompilationException, IOException {
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        if (compiler == null) {
            throw new IOException("No Java compiler is available in " + System.getProperty("java.home"));
        }
        ScriptDescriptor descriptor = new ScriptDescriptor(className == null ? DEFAULT_CLASS_NAME : className, componentType, phase, returnType, parameters);
        JavaFileObject source = new SimpleJavaFileObject(URI.create("string:///" + descriptor.getName() + ".java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return descriptor.getSource(code == null ? "" : code, componentClass, contextClass);
            }
        };

        List<String> options = new ArrayList<>();
        options.add("-proc:none");
        options.add("-classpath");
        options.add(getClassPath());
        if (jdkSettings != null && isOtherJdk(jdkSettings.getJdkHome())) {
            options.add("--system");
            options.add(jdkSettings.getJdkHome());
        }
        if (outputDir != null) {
            options.add("-d");
            options.add(outputDir.getPath());
        }

        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        try (StandardJavaFileManager standardManager = compiler.getStandardFileManager(diagnostics, Locale.ENGLISH, null)) {
            JavaFileManager fileManager = outputDir != null ? standardManager : new DiscardingFileManager(standardManager);
            Boolean success = compiler.getTask(null, fileManager, diagnostics, options, null, List.of(source)).call();
            if (!success) {
                List<CompilationException.Error> errors = new ArrayList<>();
                for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
                    if (diagnostic.getKind() == Diagnostic.Kind.ERROR) {
                        long line = diagnostic.getLineNumber() - ScriptDescriptor.HEADER_LINES;
                        errors.add(new CompilationException.Error(line > 0 ? (int)line : 0, diagnostic.getMessage(Locale.ENGLISH)));
                    }
                }
                throw new CompilationException(errors);
            }
        }
    }

    private String getClassPath() {
        Set<String> files = new LinkedHashSet<>();
        if (mainJar != null) {
            files.add(mainJar.getPath());
        }
        for (ClassPathEntry entry : classPath) {
            files.add(entry.getFile().getPath());
        }
        if (classLoader instanceof URLClassLoader) {
            for (URL url : ((URLClassLoader)classLoader).getURLs()) {
                try {
                    files.add(new File(url.toURI()).getPath());
                } catch (URISyntaxException | IllegalArgumentException e) {
                    // not a file
                }
            }
        }
        return String.join(File.pathSeparator, files);
    }

    /**
     * True for the home of a modular JDK other than the one the IDE runs on.
     */
    private static boolean isOtherJdk(String jdkHome) {
        File home = new File(jdkHome).getAbsoluteFile();
        return !jdkHome.isEmpty() && !home.equals(new File(System.getProperty("java.home")).getAbsoluteFile()) && new File(home, "lib/modules").isFile();
    }

    /**
     * Keeps the class files in memory and drops them.
     */
    private static class DiscardingFileManager extends ForwardingJavaFileManager<JavaFileManager> {
        DiscardingFileManager(JavaFileManager fileManager) {
            super(fileManager);
        }

        @Override
        public JavaFileObject getJavaFileForOutput(Location location, String className, JavaFileObject.Kind kind, FileObject sibling) {
            return new SimpleJavaFileObject(URI.create("mem:///" + className.replace('.', '/') + kind.extension), kind) {
                @Override
                public OutputStream openOutputStream() {
                    return OutputStream.nullOutputStream();
                }
            };
        }
    }
}
