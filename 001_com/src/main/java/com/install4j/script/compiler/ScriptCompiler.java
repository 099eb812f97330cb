package com.install4j.script.compiler;

import com.common.editor.code.classpath.ClassPathEntry;
import com.common.editor.compile.CompilationException;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.config.model.ContentType;
import com.install4j.config.model.Phase;
import com.install4j.config.settings.JavaSettings;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * Compiles the Java code of a script property to check it: the code becomes the body of a method
 * with the script's return type, the installer or uninstaller context as "context" and the
 * script's parameters. Nothing is written.
 */
public class ScriptCompiler {
    private static final ScriptCompiler INSTANCE = new ScriptCompiler();

    private ClassLoader classLoader;
    private final List<File> classPath = new ArrayList<>();

    public static ScriptCompiler getInstance() {
        return INSTANCE;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public void setClassPath(List<ClassPathEntry> entries, File mainJar) {
        classPath.clear();
        if (mainJar != null) {
            classPath.add(mainJar);
        }
        for (ClassPathEntry entry : entries) {
            classPath.add(entry.getFile());
        }
    }

    /**
     * Throws CompilationException with the compiler's errors, line numbers counted in the code.
     */
    public void compile(String code, String className, Object bean, ContentType contentType, Object screen, Object component, Phase phase,
                        Class<?> returnType, ScriptParameter[] parameters, JavaSettings jdkSettings) throws CompilationException, IOException {
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        if (compiler == null) {
            throw new IOException("No Java compiler is available.");
        }
        StringBuilder source = new StringBuilder("public class Script { public ");
        source.append(returnType == null ? "void" : returnType.getCanonicalName()).append(" run(");
        source.append((phase == Phase.UNINSTALL ? UninstallerContext.class : InstallerContext.class).getCanonicalName()).append(" context");
        if (parameters != null) {
            for (ScriptParameter parameter : parameters) {
                source.append(", ").append(parameter.getType().getTypeName().replace('$', '.')).append(' ').append(parameter.getName());
            }
        }
        source.append(") throws Exception {\n").append(code).append("\n}}");
        JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///Script.java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return source;
            }
        };
        StringBuilder path = new StringBuilder(System.getProperty("java.class.path"));
        for (File entry : classPath) {
            path.append(File.pathSeparator).append(entry.getPath());
        }
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        try (StandardJavaFileManager fileManager = compiler.getStandardFileManager(diagnostics, null, null)) {
            boolean success = compiler.getTask(null, fileManager, diagnostics, List.of("-proc:none", "-classpath", path.toString(), "-d",
                createOutputDirectory().getPath()), null, List.of(file)).call();
            if (!success) {
                StringBuilder message = new StringBuilder();
                for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
                    if (diagnostic.getKind() == Diagnostic.Kind.ERROR) {
                        message.append("Line ").append(diagnostic.getLineNumber() - 1).append(": ").append(diagnostic.getMessage(Locale.ENGLISH)).append('\n');
                    }
                }
                throw new CompilationException(message.toString().trim());
            }
        }
    }

    private static File createOutputDirectory() throws IOException {
        File directory = File.createTempFile("script", "");
        if (!directory.delete() || !directory.mkdir()) {
            throw new IOException("Could not create " + directory);
        }
        directory.deleteOnExit();
        return directory;
    }
}
