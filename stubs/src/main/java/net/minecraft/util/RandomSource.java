// Stand-in for Minecraft's RandomSource: only floats are drawn.
package net.minecraft.util;

public interface RandomSource {
    float m_188501_();
}
