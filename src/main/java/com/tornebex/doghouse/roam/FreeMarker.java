/*
 * Tags an entity by attaching a zero-valued addition modifier with a fixed UUID to one attribute,
 * so the attribute's value stays unchanged. mark adds the modifier, isMarked looks it up by that
 * UUID, and unmark removes it. Each method does nothing when the entity lacks the attribute.
 */
package com.tornebex.doghouse.roam;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Stable detection of free-roaming dogs without any capability: a no-op attribute modifier. */
public final class FreeMarker {
  private static final UUID MARKER_ID = UUID.fromString("6f2c1b0e-4d3a-4b8e-9a52-7c1d0e5f3a21");
  /** Carrier attribute; adding +0 to it is invisible. */
  private static final Attribute CARRIER = Attributes.f_22285_;

  private FreeMarker() {}

  public static boolean isMarked(LivingEntity entity) {
    AttributeInstance instance = entity.m_21051_(CARRIER);
    return instance != null && instance.m_22111_(MARKER_ID) != null;
  }

  public static void mark(LivingEntity entity) {
    AttributeInstance instance = entity.m_21051_(CARRIER);
    // The modifier is added only when it is absent, so repeated marking still leaves exactly one.
    if (instance != null && instance.m_22111_(MARKER_ID) == null) {
      instance.m_22118_(new AttributeModifier(
          MARKER_ID, "doghouse_free_marker", 0.0, AttributeModifier.Operation.ADDITION));
    }
  }

  public static void unmark(LivingEntity entity) {
    AttributeInstance instance = entity.m_21051_(CARRIER);
    if (instance != null) {
      instance.m_22120_(MARKER_ID);
    }
  }
}
