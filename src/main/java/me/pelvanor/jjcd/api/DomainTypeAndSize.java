package me.pelvanor.jjcd.api;

/** Domain size presets with their radius and message key. */
public enum DomainTypeAndSize {
    SMALL(-1.0, 12, "key_change_domain_type.message_domain_small"),
    NORMAL(0.0, 22, "key_change_domain_type.message_domain_normal"),
    HUGE(1.0, 30, "key_change_domain_type.message_domain_huge");

    private final double pressDomain;
    private final int radius;
    private final String messageKey;

    DomainTypeAndSize(double pressDomain, int radius, String messageKey) {
        this.pressDomain = pressDomain;
        this.radius = radius;
        this.messageKey = messageKey;
    }

    /** Value stored under PRESS_DOMAIN for this preset. */
    public double pressDomain() {
        return pressDomain;
    }

    /** Configured radius represented by this preset. */
    public int radius() {
        return radius;
    }

    /** Translation key of the message for this preset. */
    public String messageKey() {
        return messageKey;
    }

    /** Resolves a preset from the stored PRESS_DOMAIN value, falling back to NORMAL. */
    public static DomainTypeAndSize of(double pressDomain) {
        for (DomainTypeAndSize size : values()) {
            if (size.pressDomain == pressDomain) {
                return size;
            }
        }
        return NORMAL;
    }
}
