/*
 * Holds the numeric tuning values shared across the mod, such as domain radius, strength factors,
 * curse costs, brain-damage limits and tick counts.
 */
package me.pelvanor.jjcd.util;

public final class JjcdModConstants {
    public static final double DEFAULT_DOMAIN_RADIUS = 22.0;
    /**
     * Stored as doubles because DomainTypeDetector compares them with double values read from
     * persistent data.
     */
    public static final double DOMAIN_EXPANSION_SKILL_ID = 20.0;
    public static final double CURSE_TECHNIQUE_PERCENTAGE = 100.0;
    public static final double CANCEL_DOMAIN_EXPANSION = 21.0;
    public static final double LARGE_DOMAIN_STRENGTH = 1.15;
    public static final double SMALL_DOMAIN_STRENGTH = 1.30;
    public static final double DOMAIN_RADIUS_MULTIPLE = 4.5;
    public static final int CURSE_COST_SIX_EYES = 1;
    public static final int CURSE_COST_SUKUNA = 3;
    public static final int CURSE_COST_DEFAULT = 5;
    public static final int BRAIN_DAMAGE_STEP = 20;
    /**
     * The cap equals five steps of BRAIN_DAMAGE_STEP, and the critical threshold is four steps.
     */
    public static final int BRAIN_DAMAGE_CAP = 100;
    public static final int BRAIN_DAMAGE_CRITICAL_THRESHOLD = 80;
    public static final int DOMAIN_EXTEND_TICKS = 10;
}
