/*
 * Holds the string keys for entity persistent data, so every reader and writer uses the same
 * spelling. Changing a value means data already stored under the old string is no longer found.
 */
package me.pelvanor.jjcd.util;

public final class JjcdModDataKeys {
    public static final String PLAYER_DOMAIN_RADIUS = "playerDomainRadius";
    public static final String PLAYER_BRAIN_DAMAGE = "playerBrainDamage";

    // Flags
    public static final String FLAG_BETTER_SIX_EYES = "flagBetterSixEyes";
    public static final String FLAG_INCOMPLETE_DOMAIN = "flagIncompleteDomain";
    public static final String FLAG_NORMAL_DOMAIN = "flagNormalDomain";
    public static final String FLAG_OPEN_DOMAIN = "flagOpenDomain";

    /**
     * DomainTypeDetector reads this as a double and uses its value modulo
     * CURSE_TECHNIQUE_PERCENTAGE as the skill id.
     */
    public static final String SKILL = "skill";
    public static final String SKILL_DOMAIN = "skill_domain";
    public static final String SELECT = "select";
    public static final String PRESS_DOMAIN = "PRESS_DOMAIN";
    /**
     * While a domain is being cast, DomainTypeDetector maps this value as 1.0 to OPEN, 0.0 to
     * CLOSED and -1.0 to INCOMPLETE.
     */
    public static final String CNT2 = "cnt2";
    public static final String DOMAIN_INSIDE = "domain_inside";
    public static final String DOMAIN_FLOOR = "domain_floor";
    public static final String PRESS_Z = "PRESS_Z";
    public static final String PRESS_EDT = "PRESS_EDT";
    public static final String PRESS_RE = "PRESS_RE";
    public static final String RE = "RE";
    /**
     * The case must stay exactly "p_Bp", since stored keys are matched as exact strings.
     */
    public static final String P_BP = "p_Bp";
    public static final String PRESS_ICD = "PRESS_ICD";
    public static final String PRESS_ICD1 = "PRESS_ICD1";
    public static final String PRESS_ICD2 = "PRESS_ICD2";
    public static final String PRESS_ICD3 = "PRESS_ICD3";

    public static final String LAST_USED_DOMAIN = "lastUsedDomain";

    public static final String STORED_BRAIN_AMP = "Stored_Brain_Amp";
    public static final String STORED_BRAIN_DUR = "Stored_Brain_Dur";
    public static final String TEMP_REMOVING_FOR_DOMAIN = "Temp_RemovingForDomain";

    public static final String PRESS_COMPLETE_DOMAIN = "PRESS_COMPLETE_DOMAIN";
    public static final String PRESS_INCOMPLETE_DOMAIN = "PRESS_INCOMPLETE_DOMAIN";
    public static final String PASS = "pass";
    /**
     * Unlike most keys here, this value carries a "jjcd_" prefix.
     */
    public static final String NEUTRALIZED = "jjcd_neutralized";
}
