/*
 * Maps each option to the values it was given on one command line. Options are registered under
 * both their "-x" and "--name" keys; parseArguments walks the arguments once, consuming a
 * following argument as a value where one is needed, and collects the values per option in a map
 * that getOptionValue and getOptionValues read afterwards.
 */
package com.ejt.internal.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses GNU-style command lines. Options are registered first, then parseArguments reads
 * "-x value", "-xvalue", "--name value" and "--name=value"; boolean short options may be joined
 * ("-hu"). Arguments that are not options, and all arguments after "--", are the remaining args.
 */
public class CommandLineParser {
    private final Map<String, Option> options = new HashMap<>();
    /**
     * Kept in the order in which options first appear; each list holds that option's values in the
     * order given.
     */
    private final Map<Option, List<Object>> values = new LinkedHashMap<>();
    private String[] remainingArgs = new String[0];

    public static class Option {
        private final char shortForm;
        private final String longForm;
        private final boolean wantsValue;

        private Option(char shortForm, String longForm, boolean wantsValue) {
            this.shortForm = shortForm;
            this.longForm = longForm;
            this.wantsValue = wantsValue;
        }
    }

    /**
     * Thrown for an unknown option, a missing value or a value given to a boolean option.
     */
    public static class OptionException extends Exception {
        public OptionException(String message) {
            super(message);
        }
    }

    public Option addBooleanOption(char shortForm, String longForm) {
        return addOption(new Option(shortForm, longForm, false));
    }

    public Option addStringOption(char shortForm, String longForm) {
        return addOption(new Option(shortForm, longForm, true));
    }

    private Option addOption(Option option) {
        // Both forms map to the same Option; registering a form again replaces the earlier option
        // for that key.
        options.put("-" + option.shortForm, option);
        options.put("--" + option.longForm, option);
        return option;
    }

    public void parseArguments(String[] args) throws OptionException {
        // Clears earlier results, so a second parse does not mix with the first.
        values.clear();
        List<String> remaining = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.equals("--")) {
                // Everything after "--" is kept verbatim, even arguments that look like options.
                remaining.addAll(List.of(args).subList(i + 1, args.length));
                break;
            } else if (arg.startsWith("--")) {
                int equalsPos = arg.indexOf('=');
                // The first '=' splits name from value: "--out=a=b" gives name "--out" and value
                // "a=b".
                String name = equalsPos < 0 ? arg : arg.substring(0, equalsPos);
                Option option = getOption(name);
                if (equalsPos >= 0) {
                    if (!option.wantsValue) {
                        throw new OptionException("Option " + name + " does not take a value");
                    }
                    addValue(option, arg.substring(equalsPos + 1));
                } else if (option.wantsValue) {
                    // The next argument is taken as the value whatever it looks like, so "--name
                    // -v" gives the value "-v"; the increment makes the loop skip past it.
                    addValue(option, nextValue(args, ++i, name));
                } else {
                    addValue(option, Boolean.TRUE);
                }
            } else if (arg.startsWith("-") && arg.length() > 1) {
                // A lone "-" fails the length check and goes to the remaining args; otherwise the
                // first two characters name the option.
                Option option = getOption(arg.substring(0, 2));
                if (option.wantsValue) {
                    addValue(option, arg.length() > 2 ? arg.substring(2) : nextValue(args, ++i, arg));
                } else {
                    addValue(option, Boolean.TRUE);
                    // Each further character is its own boolean option: with -v boolean, "-vv"
                    // records two TRUE values, and an unknown or value-taking letter throws.
                    for (int j = 2; j < arg.length(); j++) {
                        Option joined = getOption("-" + arg.charAt(j));
                        if (joined.wantsValue) {
                            throw new OptionException("Option -" + arg.charAt(j) + " needs a value");
                        }
                        addValue(joined, Boolean.TRUE);
                    }
                }
            } else {
                remaining.add(arg);
            }
        }
        // Only reached without an exception; a throw leaves the remaining args of the previous
        // parse while the values hold this parse's partial results.
        remainingArgs = remaining.toArray(new String[0]);
    }

    private Option getOption(String name) throws OptionException {
        Option option = options.get(name);
        if (option == null) {
            throw new OptionException("Unknown option " + name);
        }
        return option;
    }

    private static String nextValue(String[] args, int index, String name) throws OptionException {
        if (index >= args.length) {
            throw new OptionException("Option " + name + " needs a value");
        }
        return args[index];
    }

    private void addValue(Option option, Object value) {
        values.computeIfAbsent(option, o -> new ArrayList<>()).add(value);
    }

    /**
     * The value given last, or null if the option was not given.
     */
    public Object getOptionValue(Option option) {
        List<Object> list = values.get(option);
        // A string option gives a String, a boolean option Boolean.TRUE.
        return list == null ? null : list.getLast();
    }

    /**
     * All values in command-line order; empty if the option was not given.
     */
    public List<Object> getOptionValues(Option option) {
        return values.getOrDefault(option, Collections.emptyList());
    }

    public String[] getRemainingArgs() {
        return remainingArgs;
    }
}
