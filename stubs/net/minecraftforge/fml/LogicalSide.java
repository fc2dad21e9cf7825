// Plain stand-in for Forge's LogicalSide (net.minecraftforge.fml.LogicalSide), not the real class.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isServer() {
        return this == SERVER;
    }
}
