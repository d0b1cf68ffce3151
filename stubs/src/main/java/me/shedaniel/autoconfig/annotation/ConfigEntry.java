// Stand-in for cloth-config's AutoConfig: hints for the config screen's entries, which is not rebuilt.
package me.shedaniel.autoconfig.annotation;

public @interface ConfigEntry {
    /**
     * With no runtime retention or target, these hints can't be read by reflection, unlike
     * cloth-config's.
     */
    @interface BoundedDiscrete {
        long min() default 0;

        long max();
    }

    @interface Gui {
        @interface CollapsibleObject {
        }
    }
}
