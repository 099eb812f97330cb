package com.install4j.script;

import com.common.editor.code.classpath.ClassPathEntry;
import com.common.editor.compile.CompilationException;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.context.FileInfo;
import com.install4j.config.model.ContentType;
import com.install4j.config.model.Phase;
import com.install4j.script.compiler.ScriptCompiler;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The compile check of scripts: the code is wrapped as its descriptor implies and errors keep the
 * lines of the code.
 */
class ScriptCompilerTest {
    private static final ScriptParameter[] FILE_INFO = {new ScriptParameter("fileInfo", FileInfo.class)};

    private static void compile(String code, ContentType type, Phase phase, Class<?> returnType) throws Exception {
        ScriptCompiler compiler = ScriptCompiler.getInstance();
        File classes = new File(ScriptCompiler.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        compiler.setClassPath(List.of(new ClassPathEntry(classes, null)), classes);
        compiler.compile(code, null, null, type, null, null, phase, returnType, FILE_INFO, null);
    }

    @Test
    void goodScriptsCompile() throws Exception {
        // an expression, and statements using the context, the action and a parameter
        compile("context.isGui() && fileInfo != null", ContentType.ACTION, Phase.INSTALL, boolean.class);
        compile("UninstallAction a = action;\nif (fileInfo == null) {\n  return null;\n}\nreturn new File(\"x\");", ContentType.ACTION, Phase.UNINSTALL, File.class);
        compile("System.out.println(context);", ContentType.APPLICATION, Phase.CUSTOM, void.class);
    }

    @Test
    void badScriptReportsItsLines() {
        CompilationException e = assertThrows(CompilationException.class,
                () -> compile("String s = \"a\";\nint i = s;\nreturn screen.noSuchMethod();", ContentType.SCREEN, Phase.INSTALL, boolean.class));
        assertEquals(List.of(2, 3), e.getErrors().stream().map(CompilationException.Error::getLine).toList());
        assertTrue(e.getMessage().startsWith("Line 2: incompatible types"), e.getMessage());
        // a screen of the uninstaller is not an installer screen; an expression of the wrong type
        assertThrows(CompilationException.class, () -> compile("InstallerScreen s = screen;", ContentType.SCREEN, Phase.UNINSTALL, void.class));
        assertThrows(CompilationException.class, () -> compile("\"text\"", ContentType.GROUP, Phase.INSTALL, boolean.class));
    }
}
