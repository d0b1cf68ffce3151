// Stand-in for cloth-config's AutoConfig: the type every config class implements.
package me.shedaniel.autoconfig;

/**
 * Empty in this stub; cloth-config's ConfigData also has a default validatePostLoad method.
 */
public interface ConfigData {
}
