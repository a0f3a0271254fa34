/*
 * Shared constant message strings with § colour codes; NoPerm is built from Prefix once, when the
 * class initialises.
 */
package de.Nortaro;

public class Data {

    public static String Prefix = "§aPrefix §8● ";
    public static String Dev = "ExampleDev";
    public static String Load = "§aDas Plugin wurde aktiviert§a.";
    public static String End = "§cDas Plugin wurde deaktiviert§a.";
    public static String NoPerm = Prefix + "§cDu hast dazu keine Rechte.";
    public static String Version = "2.0";

}
