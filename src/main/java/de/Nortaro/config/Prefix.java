/*
 * Keys that PrefixManager.getPrefix maps to config paths; SUFFIX is the chat separator rather than
 * a rank.
 */
package de.Nortaro.config;

public enum Prefix {

    OWNER, ADMIN , DEV, SRMOD, MOD, SUPP, JRSUPP, SRBUILDER, BUILDER, JRBUILDER, YOUTUBER, PREMIUMPLUS, PREMIUM, SPIELER, SUFFIX

}
