/*
 * Abstract base that makes every group a Bean and adds no members.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.beans.Bean;

public abstract class Group implements Bean {
}
