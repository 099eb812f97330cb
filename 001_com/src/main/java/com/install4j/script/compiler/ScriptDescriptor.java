package com.install4j.script.compiler;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.config.model.ContentType;
import com.install4j.config.model.Phase;

import java.lang.reflect.Type;

/**
 * What a script is compiled as: a class with one static method whose parameters are the context,
 * the bean (for screens, actions and form components) and the script parameters, and whose return
 * type is the script's. The code is either statements or a single expression.
 */
public class ScriptDescriptor {
    static final String IMPORTS = "import java.io.*; import java.util.*; import com.install4j.api.*; import com.install4j.api.context.*; " +
            "import com.install4j.api.actions.*; import com.install4j.api.screens.*; import com.install4j.api.formcomponents.*; import com.install4j.api.beans.*;";

    /**
     * Lines of the generated source before the script's first line.
     */
    static final int HEADER_LINES = 2;

    private final String name;
    private final ContentType contentType;
    private final Phase phase;
    private final Class returnType;
    private final ScriptParameter[] parameters;

    public ScriptDescriptor(String name, ContentType contentType, Phase phase, Class returnType, ScriptParameter[] parameters) {
        this.name = name;
        this.contentType = contentType;
        this.phase = phase;
        this.returnType = returnType;
        this.parameters = parameters == null ? new ScriptParameter[0] : parameters;
    }

    public String getName() {
        return name;
    }

    public Class getContextClass() {
        return phase == Phase.UNINSTALL ? UninstallerContext.class : InstallerContext.class;
    }

    /**
     * The type of the bean the script belongs to, or null for applications and groups.
     */
    public Class getComponentClass() {
        switch (contentType) {
            case SCREEN:
                return phase == Phase.UNINSTALL ? UninstallerScreen.class : InstallerScreen.class;
            case ACTION:
                return phase == Phase.UNINSTALL ? UninstallAction.class : InstallAction.class;
            case FORM_COMPONENT:
                return FormComponent.class;
            default:
                return null;
        }
    }

    /**
     * The variable name of the bean: screen, action or component.
     */
    public String getComponentName() {
        return contentType == ContentType.SCREEN ? "screen" : contentType == ContentType.ACTION ? "action" : "component";
    }

    /**
     * The source of the script class. The code starts on line HEADER_LINES + 1, an expression on
     * the same line as the return that wraps it, so the lines of the code are kept.
     */
    public String getSource(String code, Class componentClass, Class contextClass) {
        StringBuilder source = new StringBuilder(IMPORTS).append('\n');
        String returnName = typeName(returnType == null ? void.class : returnType);
        source.append("public class ").append(name).append(" { public static ").append(returnName).append(" eval(");
        source.append(typeName(contextClass == null ? getContextClass() : contextClass)).append(" context");
        Class beanClass = componentClass == null ? getComponentClass() : componentClass;
        if (beanClass != null) {
            source.append(", ").append(typeName(beanClass)).append(' ').append(getComponentName());
        }
        for (ScriptParameter parameter : parameters) {
            source.append(", ").append(typeName(parameter.getType())).append(' ').append(parameter.getName());
        }
        source.append(") throws Exception {\n");
        if (isExpression(code)) {
            source.append(returnName.equals("void") ? "" : "return ").append('(').append(code).append(");");
        } else {
            source.append(code);
        }
        return source.append("\n}}\n").toString();
    }

    /**
     * Code is statements if it ends with a semicolon or a closing brace, else an expression.
     */
    static boolean isExpression(String code) {
        String trimmed = code.trim();
        return !(trimmed.endsWith(";") || trimmed.endsWith("}"));
    }

    private static String typeName(Type type) {
        return type.getTypeName().replace('$', '.');
    }
}
