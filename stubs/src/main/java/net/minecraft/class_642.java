// Stand-in for Minecraft's server entry (class_642): its address.
package net.minecraft;

public class class_642 {
    public String field_3761;

    public class_642(String address) {
        this.field_3761 = address;
    }
}
