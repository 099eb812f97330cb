/*
 * Holds the settings of a group that can carry a condition script and can repeat: a condition
 * expression, a loop flag, a loop expression, and a loop index made of a start, a step and a
 * variable name. Every property is a plain field that its getter and setter read and write without
 * checks, so nothing here ties the loop fields to the loop flag.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.beans.ScriptProperty;

public abstract class ControlFlowGroup extends Group {
    private ScriptProperty conditionExpression;
    private boolean loop;
    /**
     * Both loop index fields start at 0 when unset, so a step that is never set stays 0.
     */
    private int loopIndexStart;
    private int loopIndexStep;
    private ScriptProperty loopExpression;
    /**
     * Starts empty rather than null.
     */
    private String loopIndexVariableName = "";

    public ScriptProperty getConditionExpression() {
        return conditionExpression;
    }

    public void setConditionExpression(ScriptProperty conditionExpression) {
        this.conditionExpression = conditionExpression;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public int getLoopIndexStart() {
        return loopIndexStart;
    }

    public void setLoopIndexStart(int loopIndexStart) {
        this.loopIndexStart = loopIndexStart;
    }

    public int getLoopIndexStep() {
        return loopIndexStep;
    }

    public void setLoopIndexStep(int loopIndexStep) {
        this.loopIndexStep = loopIndexStep;
    }

    public ScriptProperty getLoopExpression() {
        return loopExpression;
    }

    public void setLoopExpression(ScriptProperty loopExpression) {
        this.loopExpression = loopExpression;
    }

    public String getLoopIndexVariableName() {
        return loopIndexVariableName;
    }

    public void setLoopIndexVariableName(String loopIndexVariableName) {
        this.loopIndexVariableName = loopIndexVariableName;
    }
}
